package cn.cylatix.move.customer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.cylatix.move.customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "doMianLive";
  public static final int VERSION_CODE = 117;
  public static final String VERSION_NAME = "3.1.3";
  public static final int DoMianLive = 5;
  public static final String baseUrl = "https://api.courier.example";
  public static final int Live = 4;
  public static final int Local = 1;
  public static final int Remote = 3;
  public static final int Test = 2;
  public static final int App_Type = 5;
}
