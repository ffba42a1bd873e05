// Part of the AMap stand-in (no such class in the AMap SDK): the device's position, which the stand-in
// location client reports and the stand-in searches name places by. It comes from the Java system property
// freemen.location = "LAT,LNG" optionally followed by ",city" and ",address" (the address may hold commas),
// e.g. "31.2304,121.4737,上海市,上海市黄浦区人民大道200号".
package com.amap.api.location;

public final class DevicePosition {

    public static final String PROPERTY = "freemen.location";

    public final double latitude;
    public final double longitude;
    /** "" when not given. */
    public final String city;
    /** "" when not given. */
    public final String address;

    private DevicePosition(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    /** The position the property gives now, or null when it is unset or its numbers don't read. */
    public static DevicePosition read() {
        String value = System.getProperty(PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",", 4);
        if (parts.length < 2) {
            return null;
        }
        try {
            return new DevicePosition(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts.length > 2 ? parts[2].trim() : "", parts.length > 3 ? parts[3].trim() : "");
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres from here to the point. */
    public float distanceTo(double latitude, double longitude) {
        return CoordinateConverter.calculateLineDistance(new DPoint(this.latitude, this.longitude), new DPoint(latitude, longitude));
    }
}
