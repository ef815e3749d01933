/*
 * Carries a picked province, city and district between activities as a Parcelable. The three
 * strings are written in a fixed order, and CREATOR must read them back in that same order. The
 * no-argument constructor with setters lets a caller fill in one level at a time.
 */
package com.obtarel.doorservice.view.activity.gerenzhongxin.city;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked region: province, city and district names.
 */
public class City implements Parcelable {
    private String province;
    private String city;
    private String district;

    public City() {
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order province, city, district must match createFromParcel. A null string is written
        // and read back as null.
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }

    /**
     * CREATOR sets the fields directly on a fresh instance instead of going through the setters;
     * changing the field order here without changing writeToParcel would swap the values.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            City c = new City();
            c.province = in.readString();
            c.city = in.readString();
            c.district = in.readString();
            return c;
        }

        @Override
        public City[] newArray(int size) {
            // newArray only allocates the array, leaving every slot null, as the Parcelable
            // contract expects.
            return new City[size];
        }
    };
}
