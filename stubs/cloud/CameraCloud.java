package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the camera maker's account cloud: the server behind the addresses that
 * XHouseApplication hands HttpRegistrant (setting xhouse.cameraCloudIP), which com.cydara.http's
 * HttpMethods calls for the JW cameras. The real one is a sign-in service that can't be had, so
 * this plain HTTP server on 127.0.0.1 answers the calls the app makes ("Folder/Name.ashx" after
 * any prefix, the values in the query) with the fields their result classes read, and keeps in
 * memory while it runs:
 * - Users/ThirdLogin.ashx: one camera account per third-party user (PlatformType and UnionID),
 *   made on its first login and answered again on the next: its user id, its numeric P2P verify
 *   codes and a new session (SessionID, SessionID2) for each login (LoginGResult).
 * - Every other call takes the UserID and SessionID of such a login (else "10902012", the code the
 *   app reads as a wrong session or id):
 *   Relationship/LockDeviceBindOwner.ashx answers the guest and secret key kept for the camera, or
 *   "10905004" when another account owns it; Relationship/BindOwner.ashx makes the account its
 *   owner and keeps its keys, remark and MAC ("10905004" when another account owns it);
 *   Relationship/DeleteDevice.ashx unbinds it from its owner (with its shares) or drops it from a
 *   guest ("10902012" for a camera the account doesn't hold); Relationship/GetShareLink.ashx gives
 *   the owner a share code in a link ("InviteCode=" and 18 characters; "10905005" for another
 *   account) and Relationship/GetSharedDevInfo.ashx gives the camera of a share code and adds the
 *   asking account to its guests ("10905008" for a code it never gave, "10905009" to the owner).
 *
 * By hand: java -cp ... cloud.CameraCloud [port]; the app is pointed at it with the system
 * property xhouse.cameraCloudIP=http://127.0.0.1:PORT/
 */
public class CameraCloud {
    static final String OK = "0";
    static final String WRONG_SESSION = "10902012";
    static final String BOUND_TO_OTHER = "10905004";
    static final String NO_SHARE_PERMISSION = "10905005";
    static final String INVITE_CODE_INVALID = "10905008";
    static final String ALREADY_OWNER = "10905009";
    static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private HttpServer server;
    private final Random random = new Random();
    private int lastId = 1000000;
    /** Accounts by "PlatformType:UnionID". */
    private final Map<String, JSONObject> accounts = new HashMap<>();
    /** The same accounts by user id as the app keeps it ("0" and the id's low 31 bits). */
    private final Map<String, JSONObject> byUserId = new HashMap<>();
    /** Sessions given at login, each with the user id it belongs to. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Bound cameras by DeviceID: owner, keys, remark, MAC and guests. */
    private final Map<String, JSONObject> cameras = new HashMap<>();
    /** Share codes with the camera and permission they give. */
    private final Map<String, JSONObject> invites = new HashMap<>();

    /**
     * Listens on 127.0.0.1; port 0 takes any free port. Returns the bound port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new CameraCloud().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dxhouse.cameraCloudIP=http://127.0.0.1:" + port + "/");
    }

    /**
     * The user id of the account that owns the camera, as the app keeps it; null while none does.
     */
    public synchronized String ownerOf(String deviceId) {
        JSONObject camera = cameras.get(deviceId);
        return camera == null ? null : camera.optString("owner");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        try {
            String path = exchange.getRequestURI().getPath();
            JSONObject answer = answer(exchange, path.substring(path.lastIndexOf('/') + 1), query(exchange.getRequestURI().getRawQuery()));
            status = answer == null ? 404 : 200;
            out = (answer == null ? "no such call" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private JSONObject answer(HttpExchange exchange, String call, Map<String, String> q) throws JSONException {
        if (call.equals("ThirdLogin.ashx")) {
            return login(q);
        }
        String userId = userId(q.get("UserID"));
        if (userId == null || !userId.equals(sessions.get(q.get("SessionID")))) {
            return result(WRONG_SESSION);
        }
        String deviceId = q.get("DeviceID");
        JSONObject camera = deviceId == null ? null : cameras.get(deviceId);
        boolean other = camera != null && !camera.getString("owner").equals(userId);
        switch (call) {
            case "LockDeviceBindOwner.ashx":
                if (other) {
                    return result(BOUND_TO_OTHER);
                }
                return result(OK).put("DeviceID", deviceId).put("GuestKey", camera == null ? "" : camera.optString("GuestKey"))
                        .put("SecretKey", camera == null ? "" : camera.optString("SecretKey"));
            case "BindOwner.ashx":
                if (other) {
                    return result(BOUND_TO_OTHER);
                }
                JSONObject bound = new JSONObject().put("owner", userId).put("guests", new JSONObject());
                for (String key : new String[]{"SecretKey", "GuestKey", "RemarkName", "MacAddr", "Permission", "CustomID", "ModifyTime"}) {
                    bound.put(key, q.containsKey(key) ? q.get(key) : camera == null ? "" : camera.optString(key));
                }
                if (camera != null) {
                    bound.put("guests", camera.getJSONObject("guests"));
                }
                cameras.put(deviceId, bound);
                return result(OK).put("firstBind", camera == null ? 1 : 0).put("Account", userId);
            case "DeleteDevice.ashx":
                if (camera != null && !other) {
                    cameras.remove(deviceId);
                    invites.values().removeIf(invite -> invite.optString("DeviceID").equals(deviceId));
                } else if (camera != null && camera.getJSONObject("guests").has(userId)) {
                    camera.getJSONObject("guests").remove(userId);
                } else {
                    return result(WRONG_SESSION);
                }
                return result(OK);
            case "GetShareLink.ashx": {
                if (camera == null || other) {
                    return result(NO_SHARE_PERMISSION);
                }
                String code = "";
                while (code.length() < 18 || invites.containsKey(code)) {
                    code = (code.length() < 18 ? code : "") + CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length()));
                }
                invites.put(code, new JSONObject().put("DeviceID", deviceId).put("Permission", q.getOrDefault("Permission", "")));
                return result(OK).put("ShareLink", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/share?InviteCode=" + code);
            }
            case "GetSharedDevInfo.ashx": {
                JSONObject invite = invites.get(q.get("InviteCode"));
                JSONObject shared = invite == null ? null : cameras.get(invite.getString("DeviceID"));
                if (shared == null) {
                    return result(INVITE_CODE_INVALID);
                }
                if (shared.getString("owner").equals(userId)) {
                    return result(ALREADY_OWNER);
                }
                shared.getJSONObject("guests").put(userId, invite.getString("Permission"));
                JSONObject owner = byUserId.get(shared.getString("owner"));
                return result(OK).put("DeviceID", invite.getString("DeviceID")).put("GuestKey", shared.optString("GuestKey"))
                        .put("SharerID", shared.getString("owner")).put("SharerName", owner.optString("NickName"))
                        .put("DeviceRemarkName", shared.optString("RemarkName")).put("Permission", invite.getString("Permission"));
            }
            default:
                return null;
        }
    }

    /**
     * Logs in the third-party user's camera account, making it on the first login.
     */
    private JSONObject login(Map<String, String> q) throws JSONException {
        String key = q.getOrDefault("PlatformType", "") + ":" + q.getOrDefault("UnionID", "");
        JSONObject account = accounts.get(key);
        if (account == null) {
            int id = ++lastId;
            account = new JSONObject().put("UserID", String.valueOf(id | Integer.MIN_VALUE))
                    .put("P2PVerifyCode1", String.valueOf(random.nextInt(Integer.MAX_VALUE)))
                    .put("P2PVerifyCode2", String.valueOf(random.nextInt(Integer.MAX_VALUE)))
                    .put("NickName", q.getOrDefault("NickName", "")).put("Email", "").put("PhoneNO", "").put("CountryCode", "");
            accounts.put(key, account);
            byUserId.put(userId(account.getString("UserID")), account);
        }
        String session = String.valueOf(random.nextInt(Integer.MAX_VALUE));
        sessions.put(session, userId(account.getString("UserID")));
        JSONObject reply = result(OK).put("SessionID", session).put("SessionID2", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        for (java.util.Iterator<String> fields = account.keys(); fields.hasNext(); ) {
            String field = fields.next();
            reply.put(field, account.get(field));
        }
        return reply;
    }

    /**
     * A user id as the app keeps it: "0" and the low 31 bits of the id the login gave; null when
     * it isn't a number.
     */
    private static String userId(String sent) {
        try {
            return sent == null ? null : "0" + (Integer.parseInt(sent) & 0x7fffffff);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject result(String code) throws JSONException {
        return new JSONObject().put("error_code", code).put("error", code.equals(OK) ? "" : "error " + code);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
