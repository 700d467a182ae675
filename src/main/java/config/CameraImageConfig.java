package config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The camera's image parameters (the device's Camera.Param config of channel 0): parses the
 * device's reply, exposes picture flip and mirror, and gives back the whole config with the
 * changed values for saving. The device writes both flags as hex strings ("0x00000001" = on).
 */
public class CameraImageConfig {
    private static final String NAME = "Camera.Param.[0]";
    private static final String FLIP = "PictureFlip";
    private static final String MIRROR = "PictureMirror";

    private JSONObject config = new JSONObject();
    private boolean flip;
    private boolean mirror;

    /**
     * Keeps the reply when it holds the parameter object; returns false and keeps the old config
     * otherwise.
     */
    public boolean parse(String data) {
        try {
            JSONObject root = new JSONObject(data);
            if (root.optJSONObject(NAME) == null) {
                return false;
            }
            config = root;
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reads flip and mirror from the last parsed config.
     */
    public void refresh() {
        JSONObject param = config.optJSONObject(NAME);
        if (param != null) {
            flip = isOn(param.optString(FLIP));
            mirror = isOn(param.optString(MIRROR));
        }
    }

    public boolean isFlip() {
        return flip;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * The whole config as JSON, with flip and mirror written back into the parameter object.
     */
    public String getConfig() {
        try {
            JSONObject param = config.optJSONObject(NAME);
            if (param == null) {
                param = new JSONObject();
                config.put("Name", NAME);
                config.put(NAME, param);
            }
            param.put(FLIP, flip ? "0x00000001" : "0x00000000");
            param.put(MIRROR, mirror ? "0x00000001" : "0x00000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config.toString();
    }

    private static boolean isOn(String value) {
        try {
            return Integer.decode(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
