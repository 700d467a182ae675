/*
 * OkHttp callback that downloads a firmware image of a known size. It stores each read chunk in
 * the activity's hashcurrent map, joins the chunks into one buffer and re-splits that buffer into
 * 128-byte frames in the activity's hash map. It then sends the first BLE frame with firstStr. A
 * failed call or a non-success response hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import java.io.IOException;
import java.io.InputStream;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirmwareDownloadCallback2 implements Callback {
	final RfBleFirmwareUpdatesActivity activity;
	final int fileSize;
	final String firstStr;
	
	public FirmwareDownloadCallback2(RfBleFirmwareUpdatesActivity activity, int fileSize,String firstStr){
		this.activity = activity;
		this.fileSize = fileSize;
		this.firstStr = firstStr;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		activity.hindProDialog();
		e.printStackTrace();
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful()) {
			activity.hindProDialog();
			throw new IOException("Unexpected code " + response);
		} else {

			int total = 0;
			int index = 0;
			int i = 0;
			byte[] b = new byte[fileSize];
			byte[] bf = new byte[fileSize];
			int received = 0;
			InputStream in = response.body().source().inputStream();
			try {
				while ((index = in.read(b)) != -1) {
					received += index;
					// Rejects a body longer than fileSize. A shorter body leaves the tail of bf as
					// zeros.
					if (received > fileSize) {
						activity.hindProDialog();
						throw new IOException("Firmware size exceeds expected " + fileSize + " bytes");
					}
					byte[] bytes = new byte[index];
					System.out.printf("%02X ", index);
					for (int j =0;j < index;j++){
						bytes[j] = b[j];
					}
					activity.hashcurrent.put(i,bytes);
					i++;
				}
			} finally {
				in.close();
				response.close();
			}

			// Reassembly assumes hashcurrent keys run from 0 to size-1 in read order. The length
			// check keeps bf from overflowing.
			for (int j = 0;j < activity.hashcurrent.size();j++){
				if (activity.hashcurrent.get(j).length > fileSize - total) {
					activity.hindProDialog();
					throw new IOException("Firmware size exceeds expected " + fileSize + " bytes");
				}
				for (int a =0 ;a < activity.hashcurrent.get(j).length;a++){
					bf[a + total] = activity.hashcurrent.get(j)[a];
				}
				total = total + activity.hashcurrent.get(j).length;
			}

			// split the firmware into 128-byte frames, keyed from 1
			int z = fileSize % 128;
			int u;
			if (z == 0) {
				u = fileSize / 128;
			} else {
				u = (fileSize / 128)  + 1;
			}

			for (int p = 0; p < u; p++) {
				byte[] bz = new byte[128];
				// Only the last partial frame takes this branch. For fileSize 300, z is 44 and u
				// is 3, so frame p=2 copies 44 bytes and the rest stays zero. For 256, z is 0 and
				// no p reaches 2, so both frames are full.
				if (fileSize / 128 == p) {
					for (int x = 0; x < z; x++) {
						bz[x] = bf[p * 128 + x];
					}
				} else {
					for (int x = 0; x < 128; x++) {
						bz[x] = bf[p * 128 + x];
					}
				}
				activity.hash.put(p + 1, bz);
			}

			activity.sendBleFrame(0, firstStr);
			CameraLogUtils.printStringAndInt("Total bytes read: ", total, System.out);

		}
	}
}
