/*
 * Shared string and int constants for reporting: event codes, JSON field names, default values and
 * the codes used in play reports. Event ids and play codes are strings, so they are stored and
 * compared as text. The int values limit database reads and tag tasks and upload batches.
 */
package com.pelvolio.report.util;

public class ReportConstants {
	/**
	 * Log tag that PlayReportManager uses for its save and error logs.
	 */
	public static final String REPORT_TAG = "report_tag";

	public static final String BASE_URL = "http://msg.report.example/";

	/**
	 * Database polling interval and its upper bound, in seconds.
	 */
	public static final int READ_DATA_BASE_TIMER = 10;

	public static final int READ_DATA_BASE_MAX_TIMER = 600;

	/**
	 * Row limit for one ReportDBHelper.read, so a database upload batch holds at most 10 rows.
	 */
	public static final int READ_DATA_BASE_MAX_COUNT = 10;

	/**
	 * Int tags for insert, send and delete work; the values must stay distinct so a type check can
	 * tell them apart.
	 */
	public static final int TASK_TYPE_INSERT = 1;

	public static final int TASK_TYPE_SEND_DATA = 2;

	public static final int TASK_TYPE_DELETE = 3;

	/**
	 * Upload batch sources: ReportDBHelper.read sets 2 on every ReportBean it builds, and
	 * ReportBean's own note gives 1 for events sent one by one.
	 */
	public static final int UPLOAD_TASK_TYPE_NORMAL = 1;

	public static final int UPLOAD_TASK_TYPE_BY_DATA_BASE = 2;

	/**
	 * Event codes set by the event constructors, for example 101010 in EndListenReportEvent and
	 * 100022 in AudioSearchReportEvent.
	 */
	public static final String EVENT_ID_START = "100010";
	public static final String EVENT_ID_BUFFER_START = "300030";
	public static final String EVENT_ID_BUFFER_END = "300022";
	public static final String EVENT_ID_UPDATE = "100005";
	public static final String EVENT_ID_LISTEN_START = "100013";
	public static final String EVENT_ID_LISTEN_END = "101010";

	// 请求错误
	public static final String EVENT_ID_REQUEST_ERROR = "992000";

	// 闪退上报
	public static final String EVENT_ID_CRASH = "999999";

	public static final String EVENT_ID_AUDIO_SEARCH = "100022";

    /*****************************************************************
	 **********************各数据字段名规则*******************************
     *****************************************************************/

	public static final String KEY_APPID = "appid";
	/**
	 * Field names for report data; changing a value changes the name that is sent, while the
	 * constant's name can stay.
	 */
	public static final String KEY_IMSI = "imsi";
	public static final String KEY_UID = "uid";
	public static final String KEY_EVENT = "eventcode";
	public static final String KEY_TIMESTAMP = "timestamp";
	public static final String KEY_LON = "lon";
	public static final String KEY_LAT = "lat";
	public static final String KEY_OPENID = "openid";
	public static final String KEY_PAGE = "page";
	public static final String KEY_OS = "os";
	public static final String KEY_SCREEN_HEIGHT = "screen_height";
	public static final String KEY_SCREEN_WIDTH = "screen_width";
	public static final String KEY_OS_VERSION = "os_version";
	public static final String KEY_APP_VERSION2 = "app_version2";
	public static final String KEY_APP_VERSION = "app_version";
	public static final String KEY_LIB_VERSION = "lib_version";
	public static final String KEY_SESSION_ID = "sessionid";
	public static final String KEY_ACTION_ID = "action_id";
	public static final String KEY_WIFI = "wifi";
	public static final String KEY_NETWORK_TYPE = "network_type";
	public static final String KEY_CARRIER = "carrier";
	public static final String KEY_CAR_ID = "car_id";
	public static final String KEY_MARKET_TYPE = "market_type";
	public static final String KEY_APPID_TYPE = "appid_type";
	public static final String KEY_OEM = "oem";
	public static final String KEY_CAR_BRAND = "car_brand";
	public static final String KEY_CAR_TYPE = "car_type";
	public static final String KEY_SCREEN_DIRECTION = "screen_direction";
	public static final String KEY_MANUFACTURER = "manufacturer";
	public static final String KEY_MODEL = "model";
	public static final String KEY_PLAY_ID = "playid";

    /*****************************************************************
	 ********************** 默认值常量规则 ********************************
     *****************************************************************/

	public static final String VALUE_OS_ANDROID = "android";
	// 空字符串
	public static final String BLANK_STR = "";

    /*****************************************************************
	 ********************** 播放业务逻辑  ********************************
     *****************************************************************/

	// 播放类型 离线播放
	public static final String PLAY_TYPE_OFF_LINE = "0";
	// 播放类型 在线播放
	public static final String PLAY_TYPE_ON_LINE = "1";

	// 播放切换 音频切换方式:1为自动向后播放/上一首/下一首
	public static final String PLAY_CHANGE_BY_AUTO = "1";
	// 播放切换 音频切换方式:2为人为push
	public static final String PLAY_CHANGE_BY_OTHER = "2";

	// 播放位置 TYPE车內外
	public static final String POSITION_INNER_APP = "1";
	/**
	 * POSITION_INNER_APP, "1", is the default position in PlayReportParameter and
	 * EndListenReportEvent; this value marks the other case.
	 */
	public static final String POSITION_OUT_APP = "2";

	// 内容获取类型 1音频播放列表
	public static final String CONTENT_BY_AUDIO = "1";
	// 内容获取类型 2 搜索界面
	public static final String CONTENT_BY_SEARCH = "2";
	// 内容获取类型 3其他
	public static final String CONTENT_BY_OTHER = "3";

	/**
	 * Carrier codes run from "0" to "3", with "0" for unknown.
	 */
	public static final String CARRIER_UN_KNOW = "0";
	public static final String CARRIER_YIDONG = "1";
	public static final String CARRIER_LIANTONG = "2";
	public static final String CARRIER_DIANXIN = "3";

	//今天第一次听
	public static final String FIRST_LISTEN = "1";

	/*****************************************************************
	 ***********************各数据字段值规则*****************************
	 *****************************************************************/

	public static final String QQ_API_AUDIO_ID = "qqapi";
	public static final String QQ_RADIO_AUDIO_ID = "qqradio";

	public static final int UPDATE_REPORT_INFO_MAX_DAY = 7;
}
