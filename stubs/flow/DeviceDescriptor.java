// Stand-in for the Prove SDK (not served by any registry): the device's address, operator and encoded description.
package flow;

public final class DeviceDescriptor {
    private final String ip;
    private final String operator;
    private final Throwable error;
    private final String payload;

    public DeviceDescriptor(String ip, String operator, Throwable error, String payload) {
        this.ip = ip;
        this.operator = operator;
        this.error = error;
        this.payload = payload;
    }

    public String getIp() {
        return ip;
    }

    public String getOperator() {
        return operator;
    }

    public Throwable getError() {
        return error;
    }

    public String getPayload() {
        return payload;
    }

    public DeviceDescriptor withPayload(String payload) {
        return new DeviceDescriptor(ip, operator, error, payload);
    }

    @Override
    public String toString() {
        return "DeviceDescriptor(ip=" + ip + ", operator=" + operator + ", error=" + error + ")";
    }
}
