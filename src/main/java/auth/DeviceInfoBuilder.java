/*
 * Builds the device descriptor payload. A JSON object holding the SDK number, OS level, model,
 * operator codes and the descriptor's IP, operator and error is Base64 encoded and attached
 * through withPayload. Operator codes come from TelephonyManager, and any failure to read them
 * simply leaves them out.
 */
package auth;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.prove.sdk.mobileauth.AuthProcessException;

import flow.DeviceDescriptor;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    private final Context context;

    public DeviceInfoBuilder(Context context) {
        this.context = context;
    }

    /**
     * Optional fields appear only when present: mcc and mnc need both halves, ip and mno need
     * non-null values, and the error block needs a descriptor error. The device object is put into
     * json before it is filled; later puts still show up because json keeps a reference to it.
     */
    private JSONObject buildDescriptorJson(DeviceDescriptor descriptor) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sdk", 20901);
        json.put("accept", "json");
        JSONObject deviceJson = new JSONObject();
        json.put("device", deviceJson);
        deviceJson.put("os", "and");
        deviceJson.put("ver", "" + Build.VERSION.SDK_INT);
        deviceJson.put("model", getDeviceModel());
        String[] operatorCodes = getOperatorCodes();
        if (operatorCodes.length == 2) {
            deviceJson.put("mcc", operatorCodes[0]);
            deviceJson.put("mnc", operatorCodes[1]);
        }
        if (descriptor.getIp() != null) {
            deviceJson.put("ip", descriptor.getIp());
        }
        if (descriptor.getOperator() != null) {
            deviceJson.put("mno", descriptor.getOperator());
        }
        if (descriptor.getError() != null) {
            JSONObject errorJson = new JSONObject();
            // The message is cut to 32 characters; step and error codes are added only when the
            // error is an AuthProcessException.
            errorJson.put("msg", StringTruncator.truncate(descriptor.getError().getMessage(), 32));
            if (descriptor.getError() instanceof AuthProcessException) {
                AuthProcessException authProcessException = (AuthProcessException) descriptor.getError();
                if (authProcessException.b() != null) {
                    errorJson.put("st", authProcessException.b().a());
                }
                if (authProcessException.a() != null) {
                    errorJson.put("er", authProcessException.a().a());
                }
            }
            json.put("error", errorJson);
        }
        return json;
    }

    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker name: manufacturer "Maker" with model "Maker Phone 2" gives
        // "Maker Phone 2", while "Maker" with "P2" gives "Maker P2".
        if (model.startsWith(manufacturer)) {
            return model;
        }
        return manufacturer + " " + model;
    }

    // Splits the network operator into MCC (first three digits) and MNC, or returns an empty array.
    private String[] getOperatorCodes() {
        try {
            String networkOperator = ((TelephonyManager) this.context.getSystemService("phone")).getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                // For an operator string "123456" this yields ["123", "456"]; a string shorter
                // than three characters throws and falls through to the empty array.
                return new String[]{networkOperator.substring(0, 3), networkOperator.substring(3)};
            }
        } catch (Exception unused) {
        }
        return new String[0];
    }

    public DeviceDescriptor attachDescriptor(DeviceDescriptor descriptor) throws Exception {
        // JSON failures propagate to the caller; the value returned by withPayload carries the
        // encoded payload.
        return descriptor.withPayload(Base64.encodeToString(buildDescriptorJson(descriptor).toString().getBytes(StandardCharsets.UTF_8), 10));
    }
}
