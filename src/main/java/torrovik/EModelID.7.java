package torrovik;

/**
 * Enum-style class. Each constant ties together a slot in the lookup table, a numeric event code
 * and its name. The convert methods find a constant by code or by name, and toString and value
 * give them back.
 */
public final class EModelID
{
	/**
	 * Static fields initialize top to bottom, so this table must stay above every constant. If it
	 * moved below them, it would still be null while their constructors register into it. Its
	 * length must be one more than the highest index any constant passes in (1747 here), or class
	 * loading fails with an out-of-bounds error.
	 */
	private static EModelID[] __values = new EModelID[1748];

	/**
	 * Within a block the index and code step together, so the two columns keep a fixed gap up to
	 * Use_End. For example, index 1631 carries 40010 and index 1632 carries 40011.
	 */
	public static final EModelID EMID_SecureJB_New_Change_Traffic_TrafficUsed = new EModelID( 1631, 40010 , "EMID_SecureJB_New_Change_Traffic_TrafficUsed" );
	public static final EModelID EMID_SecureJB_New_Click_Traffic_SMSCheckButton = new EModelID( 1632, 40011 , "EMID_SecureJB_New_Click_Traffic_SMSCheckButton" );
	public static final EModelID EMID_SecureJB_New_SystemOptimization_OptimizationCheckButton = new EModelID( 1633, 40012 , "EMID_SecureJB_New_SystemOptimization_OptimizationCheckButton" );
	public static final EModelID EMID_SecureJB_New_Click_Pefromtest = new EModelID( 1634, 40013 , "EMID_SecureJB_New_Click_Pefromtest" );
	public static final EModelID EMID_SecureJB_New_Enter_Pefromtest = new EModelID( 1635, 40014 , "EMID_SecureJB_New_Enter_Pefromtest" );
	public static final EModelID EMID_SecureJB_New_Click_PefromtestRangWeek = new EModelID( 1636, 40015 , "EMID_SecureJB_New_Click_PefromtestRangWeek" );
	public static final EModelID EMID_SecureJB_New_Click_SystemInfo = new EModelID( 1637, 40016 , "EMID_SecureJB_New_Click_SystemInfo" );
	public static final EModelID EMID_SecureJB_New_Click_Privacy = new EModelID( 1638, 40017 , "EMID_SecureJB_New_Click_Privacy" );
	public static final EModelID EMID_SecureJB_New_Enable_Privacy = new EModelID( 1639, 40018 , "EMID_SecureJB_New_Enable_Privacy" );
	public static final EModelID EMID_SecureJB_New_Enter_PrivacyPhone = new EModelID( 1640, 40019 , "EMID_SecureJB_New_Enter_PrivacyPhone" );
	public static final EModelID EMID_SecureJB_New_Add_PrivacyApp = new EModelID( 1641, 40020 , "EMID_SecureJB_New_Add_PrivacyApp" );
	public static final EModelID EMID_SecureJB_New_Enter_PrivacyApp = new EModelID( 1642, 40021 , "EMID_SecureJB_New_Enter_PrivacyApp" );
	public static final EModelID EMID_SecureJB_New_Set_PrivacyPasswordProtect = new EModelID( 1643, 40022 , "EMID_SecureJB_New_Set_PrivacyPasswordProtect" );
	public static final EModelID EMID_SecureJB_New_Enable_Secret = new EModelID( 1644, 40023 , "EMID_SecureJB_New_Enable_Secret" );
	public static final EModelID EMID_SecureJB_New_Enter_Secret = new EModelID( 1645, 40024 , "EMID_SecureJB_New_Enter_Secret" );
	public static final EModelID EMID_SecureJB_New_Click_More_Setting = new EModelID( 1646, 40025 , "EMID_SecureJB_New_Click_More_Setting" );
	public static final EModelID EMID_SecureJB_New_Close_LocationDisplay = new EModelID( 1647, 40026 , "EMID_SecureJB_New_Close_LocationDisplay" );
	public static final EModelID EMID_SecureJB_New_Click_UpdateLocation = new EModelID( 1648, 40027 , "EMID_SecureJB_New_Click_UpdateLocation" );
	public static final EModelID EMID_SecureJB_New_Enter_More_About = new EModelID( 1649, 40028 , "EMID_SecureJB_New_Enter_More_About" );
	public static final EModelID EMID_SecureJB_New_Enter_More_Support = new EModelID( 1650, 40029 , "EMID_SecureJB_New_Enter_More_Support" );
	public static final EModelID EMID_SecureJB_New_Enter_More_UpdateVersion = new EModelID( 1651, 40030 , "EMID_SecureJB_New_Enter_More_UpdateVersion" );
	public static final EModelID EMID_SecureJB_New_Click_AdAppStoreVersion = new EModelID( 1652, 40031 , "EMID_SecureJB_New_Click_AdAppStoreVersion" );
	public static final EModelID EMID_SecureJB_New_Download_AppStoreVersion = new EModelID( 1653, 40032 , "EMID_SecureJB_New_Download_AppStoreVersion" );
	public static final EModelID EMID_SecureJB_New_Enter_Blocking_ToReadUnread = new EModelID( 1654, 40033 , "EMID_SecureJB_New_Enter_Blocking_ToReadUnread" );
	public static final EModelID EMID_SecureJB_New_Set_Monthly_Free_Traffic = new EModelID( 1655, 40034 , "EMID_SecureJB_New_Set_Monthly_Free_Traffic" );
	public static final EModelID EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect = new EModelID( 1656, 40035 , "EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect" );
	public static final EModelID EMID_SecureJB_New_Slider_Killall_App = new EModelID( 1657, 40036 , "EMID_SecureJB_New_Slider_Killall_App" );
	public static final EModelID EMID_SecureJB_New_QQAssistiveTouch_Enter_App = new EModelID( 1658, 40037 , "EMID_SecureJB_New_QQAssistiveTouch_Enter_App" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_ShortCutsView = new EModelID( 1659, 40038 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_ShortCutsView" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_flight_buttonClicked = new EModelID( 1660, 40039 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_flight_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_2g3g_buttonClicked = new EModelID( 1661, 40040 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_2g3g_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_locate_buttonClicked = new EModelID( 1662, 40041 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_locate_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_wifi_buttonClicked = new EModelID( 1663, 40042 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_wifi_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView = new EModelID( 1664, 40043 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_bluetooth_buttonClicked = new EModelID( 1665, 40044 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_bluetooth_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_brightness_buttonClicked = new EModelID( 1666, 40045 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_brightness_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_lockscreen_buttonClicked = new EModelID( 1667, 40046 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_lockscreen_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_lockorientation_buttonClicked = new EModelID( 1668, 40047 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_lockorientation_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_shutdown_buttonClicked = new EModelID( 1669, 40048 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_shutdown_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_reboot_buttonClicked = new EModelID( 1670, 40049 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_reboot_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_middle_buttonClicked = new EModelID( 1671, 40050 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_middle_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Open_Slider_Killall_App_Status = new EModelID( 1672, 40051 , "EMID_SecureJB_New_Open_Slider_Killall_App_Status" );
	public static final EModelID EMID_SecureJB_New_Open_EnableStatusBarIcon_Status = new EModelID( 1673, 40052 , "EMID_SecureJB_New_Open_EnableStatusBarIcon_Status" );
	public static final EModelID EMID_SecureJB_New_SettingAssistiveTouchStyle_QQSecure = new EModelID( 1674, 40053 , "EMID_SecureJB_New_SettingAssistiveTouchStyle_QQSecure" );
	public static final EModelID EMID_SecureJB_New_SettingAssistiveTouchStyle_System = new EModelID( 1675, 40054 , "EMID_SecureJB_New_SettingAssistiveTouchStyle_System" );
	public static final EModelID EMID_SecureJB_New_SystemOptimization_ExaminationCheckButton = new EModelID( 1676, 40055 , "EMID_SecureJB_New_SystemOptimization_ExaminationCheckButton" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_MemoryCleanPage = new EModelID( 1677, 40056 , "EMID_SecureJB_New_Enter_SystemOptimization_MemoryCleanPage" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_WasteCleanPage = new EModelID( 1678, 40057 , "EMID_SecureJB_New_Enter_SystemOptimization_WasteCleanPage" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_CacheCleanPage = new EModelID( 1679, 40058 , "EMID_SecureJB_New_Enter_SystemOptimization_CacheCleanPage" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_MemorySelectCount = new EModelID( 1680, 40059 , "EMID_SecureJB_New_Enter_SystemOptimization_MemorySelectCount" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_WasteSelectCount = new EModelID( 1681, 40060 , "EMID_SecureJB_New_Enter_SystemOptimization_WasteSelectCount" );
	public static final EModelID EMID_SecureJB_New_Enter_SystemOptimization_CacheSelectCount = new EModelID( 1682, 40061 , "EMID_SecureJB_New_Enter_SystemOptimization_CacheSelectCount" );
	public static final EModelID EMID_SecureJB_New_Open_PrivacyApp_Status = new EModelID( 1683, 40062 , "EMID_SecureJB_New_Open_PrivacyApp_Status" );
	public static final EModelID EMID_SecureJB_New_Open_Secret_Status = new EModelID( 1684, 40063 , "EMID_SecureJB_New_Open_Secret_Status" );
	public static final EModelID EMID_SecureJB_New_CloseNet_Traffic_NetFireWall_Status = new EModelID( 1685, 40064 , "EMID_SecureJB_New_CloseNet_Traffic_NetFireWall_Status" );
	public static final EModelID EMID_SecureJB_New_Set_Monthly_Free_Traffic_Status = new EModelID( 1686, 40065 , "EMID_SecureJB_New_Set_Monthly_Free_Traffic_Status" );
	public static final EModelID EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect_Status = new EModelID( 1687, 40066 , "EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect_Status" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_home_buttonClicked = new EModelID( 1688, 40067 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_home_buttonClicked" );
	public static final EModelID EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView_from_AssistiveTouch = new EModelID( 1689, 40068 , "EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView_from_AssistiveTouch" );
	public static final EModelID EMID_SecureJB_New_Setting_MQQVulRepaired_Status = new EModelID( 1690, 40069 , "EMID_SecureJB_New_Setting_MQQVulRepaired_Status" );
	public static final EModelID EMID_SecureJB_Blocked_SMS_Restore = new EModelID( 1691, 40070 , "EMID_SecureJB_Blocked_SMS_Restore" );
	public static final EModelID EMID_SecureJB_Blocked_WhiteList_Add_From_BlockedList = new EModelID( 1692, 40071 , "EMID_SecureJB_Blocked_WhiteList_Add_From_BlockedList" );
	public static final EModelID EMID_SecureJB_New_Dock_Click_SystemOptimization = new EModelID( 1693, 40072 , "EMID_SecureJB_New_Dock_Click_SystemOptimization" );
	public static final EModelID EMID_SecureJB_New_Dock_Click_TrafficMonitor = new EModelID( 1694, 40073 , "EMID_SecureJB_New_Dock_Click_TrafficMonitor" );
	public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot = new EModelID( 1695, 40074 , "EMID_SecureJB_New_Dock_Click_RedDot" );
	public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot_FirstTime = new EModelID( 1696, 40075 , "EMID_SecureJB_New_Dock_Click_RedDot_FirstTime" );
	public static final EModelID EMID_SecureJB_New_Dock_Click_RedDot_FirstTime_InSetting = new EModelID( 1697, 40076 , "EMID_SecureJB_New_Dock_Click_RedDot_FirstTime_InSetting" );
	public static final EModelID EMID_SecureJB_New_Dock_Show = new EModelID( 1698, 40077 , "EMID_SecureJB_New_Dock_Show" );
	public static final EModelID EMID_SecureJB_New_Notification_Click_Clear = new EModelID( 1699, 40078 , "EMID_SecureJB_New_Notification_Click_Clear" );
	public static final EModelID EMID_SecureJB_New_Notification_Click_NeverShow = new EModelID( 1700, 40079 , "EMID_SecureJB_New_Notification_Click_NeverShow" );
	public static final EModelID EMID_SecureJB_New_Setting_InOutCall_Location_State = new EModelID( 1701, 40080 , "EMID_SecureJB_New_Setting_InOutCall_Location_State" );
	public static final EModelID EMID_SecureJB_New_Setting_CallList_Location_State = new EModelID( 1702, 40081 , "EMID_SecureJB_New_Setting_CallList_Location_State" );
	public static final EModelID EMID_SecureJB_New_Setting_SMSList_Location_State = new EModelID( 1703, 40082 , "EMID_SecureJB_New_Setting_SMSList_Location_State" );
	public static final EModelID EMID_SecureJB_New_Setting_RedDot_WhiteList_Num = new EModelID( 1704, 40083 , "EMID_SecureJB_New_Setting_RedDot_WhiteList_Num" );
	public static final EModelID EMID_SecureJB_New_IFile_Istalled = new EModelID( 1705, 40084 , "EMID_SecureJB_New_IFile_Istalled" );
	/**
	 * Use_End takes the code right after the last event of this block, 40085 here. It then stays
	 * one past the final event code.
	 */
	public static final EModelID EMID_SecureJB_Use_End = new EModelID( 1706, 40085 , "EMID_SecureJB_Use_End" );
	/**
	 * Using and End hold the fixed codes 49998 and 49999 at the top of the 40000 to 49999 range.
	 * Event codes in this block must stay below 49998 so no two constants share a code.
	 */
	public static final EModelID EMID_SecureJB_Using = new EModelID( 1707, 49998 , "EMID_SecureJB_Using" );
	public static final EModelID EMID_SecureJB_End = new EModelID( 1708, 49999 , "EMID_SecureJB_End" );

	//---------------------------
	// 手机省电 codes 50000~59999
	//--------------------------------------------------
	public static final EModelID EMID_PowerManager_Begin  = new EModelID( 1709, 50000 , "EMID_PowerManager_Begin" );
	/**
	 * Each block starts with its Begin code at a multiple of 10000, 50000 here. The events then
	 * count up from Begin plus one: 50001, 50002 and so on.
	 */
	public static final EModelID EMID_PowerManager_INTO_PowerManager = new EModelID( 1710, 50001, "EMID_PowerManager_INTO_PowerManager");
	public static final EModelID EMID_PowerManager_ExchangeTo_CommonMode = new EModelID( 1711, 50002, "EMID_PowerManager_ExchangeTo_CommonMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_StrongMode = new EModelID( 1712, 50003, "EMID_PowerManager_ExchangeTo_StrongMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_ExtreamMode = new EModelID( 1713, 50004, "EMID_PowerManager_ExchangeTo_ExtreamMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_DIYMode = new EModelID( 1714, 50005, "EMID_PowerManager_ExchangeTo_DIYMode" );
	public static final EModelID EMID_PowerManager_CurMode_Common = new EModelID( 1715, 50006, "EMID_PowerManager_CurMode_Common" );
	public static final EModelID EMID_PowerManager_CurMode_Strong = new EModelID( 1716, 50007, "EMID_PowerManager_CurMode_Strong" );
	public static final EModelID EMID_PowerManager_CurMode_Extream = new EModelID( 1717, 50008, "EMID_PowerManager_CurMode_Extream" );
	public static final EModelID EMID_PowerManager_CurMode_DIY = new EModelID( 1718, 50009, "EMID_PowerManager_CurMode_DIY" );
	public static final EModelID EMID_PowerManager_Click_WifiSwitch = new EModelID( 1719, 50010, "EMID_PowerManager_Click_WifiSwitch" );
	public static final EModelID EMID_PowerManager_Click_GprsSwitch = new EModelID( 1720, 50011, "EMID_PowerManager_Click_GprsSwitch" );
	public static final EModelID EMID_PowerManager_Click_FlyModeSwitch = new EModelID( 1721, 50012, "EMID_PowerManager_Click_FlyModeSwitch" );
	public static final EModelID EMID_PowerManager_Click_RingSwitch = new EModelID( 1722, 50013, "EMID_PowerManager_Click_RingSwitch" );
	public static final EModelID EMID_PowerManager_Click_BrightSwitch = new EModelID( 1723, 50014, "EMID_PowerManager_Click_BrightSwitch" );
	public static final EModelID EMID_PowerManager_Create_DIYMode = new EModelID( 1724, 50015, "EMID_PowerManager_Create_DIYMode" );
	public static final EModelID EMID_PowerManager_Save_DIYMode = new EModelID( 1725, 50016, "EMID_PowerManager_Save_DIYMode" );
	public static final EModelID EMID_PowerManager_CPUSave_State = new EModelID( 1726, 50017, "EMID_PowerManager_CPUSave_State" );
	public static final EModelID EMID_PowerManager_ChargeWindow_State = new EModelID( 1727, 50018, "EMID_PowerManager_ChargeWindow_State" );
	public static final EModelID EMID_PowerManager_FullPower_Notify_State = new EModelID( 1728, 50019, "EMID_PowerManager_FullPower_Notify_State" );
	public static final EModelID EMID_PowerManager_Battery_Notification_State = new EModelID( 1729, 50020, "EMID_PowerManager_Battery_Notification_State" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Circle = new EModelID( 1730, 50021, "EMID_PowerManager_Battery_Notification_Circle" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Horizontal = new EModelID( 1731, 50022, "EMID_PowerManager_Battery_Notification_Horizontal" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Vertical = new EModelID( 1732, 50023, "EMID_PowerManager_Battery_Notification_Vertical" );
	public static final EModelID EMID_PowerManager_Use_End = new EModelID( 1733, 50024, "EMID_PowerManager_Use_End" );
	/**
	 * The same reserved pair as in the other blocks. Codes 59998 and 59999 close the 50000 to
	 * 59999 range, and events must stay below them.
	 */
	public static final EModelID EMID_PowerManager_Using = new EModelID( 1734, 59998, "EMID_PowerManager_Using" );
	public static final EModelID EMID_PowerManager_End = new EModelID( 1735, 59999, "EMID_PowerManager_End" );

	//---------------------------
	// 跑分 codes 60000~69999
	//--------------------------------------------------
	public static final EModelID EMID_Benchmark_Begin  = new EModelID( 1736, 60000, "EMID_Benchmark_Begin" );
	/**
	 * This block holds the highest indices, and End at index 1747 fills the last slot of the
	 * table. Adding a constant means enlarging the table to fit its index.
	 */
	public static final EModelID EMID_Benchmark_Enter_App = new EModelID( 1737, 60001, "EMID_Benchmark_Enter_App");
	public static final EModelID EMID_Benchmark_Click_ImmediateBench = new EModelID( 1738, 60002, "EMID_Benchmark_Click_ImmediateBench" );
	public static final EModelID EMID_Benchmark_Click_ReBench = new EModelID( 1739, 60003, "EMID_Benchmark_Click_ReBench" );
	public static final EModelID EMID_Benchmark_SwitchTo_Ranking = new EModelID( 1740, 60004, "EMID_Benchmark_SwitchTo_Ranking" );
	public static final EModelID EMID_Benchmark_SwitchTo_Bench = new EModelID( 1741, 60005, "EMID_Benchmark_SwitchTo_Bench" );
	public static final EModelID EMID_Benchmark_State_UnBench = new EModelID( 1742, 60006, "EMID_Benchmark_State_UnBench" );
	public static final EModelID EMID_Benchmark_Terminate_Bench_And_OK = new EModelID( 1743, 60007, "EMID_Benchmark_Terminate_Bench_And_OK" );
	public static final EModelID EMID_Benchmark_Terminate_Bench = new EModelID( 1744, 60008, "EMID_Benchmark_Terminate_Bench" );
	public static final EModelID EMID_Benchmark_Use_End = new EModelID( 1745, 60009, "EMID_Benchmark_Use_End" );
	public static final EModelID EMID_Benchmark_Using = new EModelID( 1746, 69998, "EMID_Benchmark_Using" );
	public static final EModelID EMID_Benchmark_End = new EModelID( 1747, 69999, "EMID_Benchmark_End" );

	/**
	 * The empty string here is always replaced in the constructor. So toString returns exactly the
	 * name passed at construction, which convert(String) compares against.
	 */
	private java.lang.String __T = new java.lang.String();
	private int __value;

	public static EModelID convert (int value)
	{
		// Every slot is dereferenced, so each index from 0 to the last must be assigned by some
		// constant before this runs. The scan is linear and returns the first match, so event
		// codes must be unique across all constants.
		for (int i = 0; i < __values.length; i++) if (__values[i].value() == value) return __values[i];
		// An unknown code throws AssertionError only when assertions are enabled. Otherwise the
		// method returns null, so callers must handle a null result.
		assert (false);
		return null;
	}

	public static EModelID convert (java.lang.String name)
	{
		// Matches the exact, case-sensitive name given to the constructor, which for every
		// constant here equals its field name. It uses the same full-table scan as the numeric
		// lookup and returns null on a miss.
		for (int i = 0; i < __values.length; i++) if (__values[i].toString().equals(name)) return __values[i];
		assert (false);
		return null;
	}

	@Override
	public final java.lang.String toString()
	{
		return __T;
	}

	/**
	 * Returns the numeric event code, not the table index. For example, EMID_Benchmark_End gives
	 * 69999 although it sits in slot 1747.
	 */
	public final int value()
	{
		return __value;
	}

	// Registers this id in the lookup table at the given index.
	private EModelID(int index, int value, java.lang.String name)
	{
		__T = name;
		__value = value;
		// Each index must be unique. A repeated index overwrites the earlier constant's slot, so
		// convert can no longer find that constant. The index is only a table position and has no
		// link to the numeric code.
		__values[index] = this;
	}
}
