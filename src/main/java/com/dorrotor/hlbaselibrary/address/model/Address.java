/*
 * Holds a province, city and county selection as three AddressBean values plus optional detail
 * text, and turns it into display strings, coordinates and comparisons. Static helpers pick the
 * label to show at each level and treat the names in ss specially, because for them the city name
 * may just repeat the province name. Instance methods read names through AddressBean.getName and
 * fall back from county to city to province when a level is empty. Several of them call methods on
 * province, city and county without a null check, so all three beans are expected to be set.
 */
package com.dorrotor.hlbaselibrary.address.model;

import android.text.TextUtils;

import com.dorrotor.hlbaselibrary.model.result.AddressBean;

import java.io.Serializable;

public class Address implements Serializable {

  /**
   * Matched by exact string equality in isSS.
   */
  public static final String[] ss = {"北京市","天津市","上海市","重庆市"};

  public AddressBean province;
  public AddressBean city;
  public AddressBean county;

  /**
   * 地址详情
   */
  public String details;
  public String showAddress;

  public Address(AddressBean province, AddressBean city, AddressBean county) {
    this.province = province;
    this.city = city;
    this.county = county;
  }

  /**
   * Each name is wrapped in a new AddressBean, so all three levels are non-null objects even when
   * a name is null.
   */
  public Address(String province, String city, String county) {
    this.province = new AddressBean(province);
    this.city =     new AddressBean(city);
    this.county =   new AddressBean(county);
  }

  public Address(String province, String city, String county, String details) {
    this.province = new AddressBean(province);
    this.city =     new AddressBean(city);
    this.county =   new AddressBean(county);
    this.details =  details;
  }

  // 处理市级名称
  public static String chooseCity(String provinceName, String cityName) {
    if (isSS(provinceName) || TextUtils.isEmpty(cityName)) {
      return provinceName;
    } else {
      return cityName;
    }
  }

  // 处理区县级名称
  public static String chooseCounty(String provinceName, String cityName, String countyName) {
    // For an ss province this returns the county if present, otherwise "全市" when the city is null
    // or only repeats the province name, otherwise the city name. For other provinces it returns
    // "全省" with no city, "全市" with a city but no county, and otherwise the county name.
    if (isSS(provinceName)) {
      if (!TextUtils.isEmpty(countyName)) {
        return countyName;
      } else if (cityName == null || cityName.startsWith(provinceName)){
        return "全市";
      } else {
        return cityName;
      }
    } else {
      if (TextUtils.isEmpty(cityName)) {
        return "全省";
      } else if (TextUtils.isEmpty(countyName)) {
        return "全市";
      }
      return countyName;
    }
  }

  /**
   * A null or empty name falls back to "全国".
   */
  public static String chooseProvince(String provinceName) {
    if (!TextUtils.isEmpty(provinceName))
      return provinceName;
    else
      return "全国";
  }

  public String buildAddress() {
    return buildAddress(' ', false);
  }

  @Override
  public String toString() {
    return buildAddress();
  }

  /**
   * Joins the province, city and county names with divideChar, and appends details when isAll is
   * true. A province name of "-1" returns "全国" at once, a city named "-2" is skipped, and a county
   * that is null or named "-3" is skipped. For example, province "P" (not in ss), city "C" and
   * county "D" with '/' and false give "P/C/D".
   */
  public String buildAddress(char divideChar, boolean isAll) {
    //是否是全国
    if ("-1".equals(province.getName())) {
      return "全国";
    }
    String address = (province.getName() == null ? "" : province.getName());

    // The first branch has no body; it only stops the city from being appended when an ss
    // province's city name is null or begins with the province name.
    if (isSS(province.getName())&&city != null&&(city.getName() == null||city.getName().startsWith(province.getName()))){
    }else if (city != null && !"-2".equals(city.getName())) {
      address = address + divideChar + city.getName();
    }

    if (county.getName() != null && !"-3".equals(county.getName())) {
      address = address + divideChar + county.getName();
    }
    if (isAll) {
      if (details != null) {
        address = address + divideChar + details;
      }
    }

    return address;
  }

  /**
   * True only for a non-empty name equal to an entry of ss; the loop does not stop at a match, but
   * the result is the same.
   */
  public static boolean isSS(String cityName){
    if (TextUtils.isEmpty(cityName))
      return false;
    boolean isMunicipality = false;
    for (String municipality : ss){
      if (municipality.equals(cityName)){
        isMunicipality = true;
      }
    }
    return isMunicipality;
  }


  public AddressBean getProvince() {
    return province;
  }

  public void setProvince(AddressBean province) {
    this.province = province;
  }

  public AddressBean getCity() {
    return city;
  }

  public void setCity(AddressBean city) {
    this.city = city;
  }

  public AddressBean getCounty() {
    return county;
  }

  public void setCounty(AddressBean county) {
    this.county = county;
  }

  /**
   * Returns the city name alone, or the city name, the separator and the county name when the city
   * name is non-empty; a null city name yields "".
   */
  public String getCityAndCounty(String separate) {
    String cityAndCounty = "";
    cityAndCounty = city.getName() == null ? "" : city.getName();
    if (!TextUtils.isEmpty(city.getName())) {
      cityAndCounty += separate + county.getName();
    }
    return cityAndCounty;
  }

  public String getDetails() {
    return details;
  }

  public void setDetails(String details) {
    this.details = details;
  }

  /**
   * Picks the county, else the city, else the province, and returns 0 only when all three are
   * null. It falls back on a null bean, not on an empty name. The coordinate is read as
   * "longitude,latitude", so index 1 is the latitude. A string without a comma makes split[1]
   * throw ArrayIndexOutOfBoundsException, and a non-numeric part makes parseDouble throw
   * NumberFormatException.
   */
  public double getLatitude() {
    AddressBean selectedArea = getCounty();
    if (selectedArea == null)
      selectedArea = getCity();
    if (selectedArea == null)
      selectedArea = getProvince();
    if (selectedArea == null)
      return 0;

    String coordinate = selectedArea.getCoordinate();

    String[] split = coordinate.split(",");
    return Double.parseDouble(split[1]);
  }

  /**
   * Uses the same fallback as getLatitude; index 0 of the coordinate is the longitude.
   */
  public double getLongitude() {
    AddressBean selectedArea = getCounty();
    if (selectedArea==null)
      selectedArea = getCity();
    if (selectedArea==null)
      selectedArea = getProvince();
    if (selectedArea == null)
      return 0;

    String coordinate = selectedArea.getCoordinate();

    String[] split = coordinate.split(",");
    return Double.parseDouble(split[0]);
  }

  /**
   * Returns the most specific non-empty name, checked from county up to province, or "全国" when all
   * are empty.
   */
  public String getShowAddress() {
    String showText = "";
    if (!TextUtils.isEmpty(county.getName())){
      showText = county.getName();
    }else if (!TextUtils.isEmpty(city.getName())){
      showText = city.getName();
    }else if (!TextUtils.isEmpty(province.getName())){
      showText = province.getName();
    }else {
      showText = "全国";
    }
    return showText;
  }

  /**
   * Uses the same order as getShowAddress but returns the bean itself; the nationwide case builds
   * a new AddressBean on every call.
   */
  public AddressBean getAddressToShow() {
    if (TextUtils.isEmpty(getProvince().getName())) {
      // 全国
      return new AddressBean("全国");
    } else if (TextUtils.isEmpty(getCity().getName())) {
      // 全省
      return getProvince();
    } else if (TextUtils.isEmpty(getCounty().getName())) {
      // 全市
      return getCity();
    } else {
      return getCounty();
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Compares only the most specific non-empty level of this object with the same level of obj.
    // For example, two addresses with equal county beans are equal even if their provinces differ.
    // When all three levels are empty, any Address counts as equal.
    if (obj instanceof Address){
      Address dws = (Address)obj;
      if(!getCounty().isEmpty()){
        return getCounty().equals(dws.getCounty());
      }else if (!getCity().isEmpty()) {
        return getCity().equals(dws.getCity());
      }else if (!getProvince().isEmpty()) {
        return getProvince().equals(dws.getProvince());
      }
      return true;
    }
    return false;
  }
}
