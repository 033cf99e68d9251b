package torrovik;

/**
 * Holds int ids only. As public static final ints with constant initialisers, they are
 * compile-time constants that javac copies into every class using them. A changed value takes
 * effect elsewhere only after those classes are recompiled. Every value here is distinct, so a new
 * id needs an unused number: comparing ints cannot tell apart two names that share a value.
 */
public final class EModelID
{

	public static final int _EMID_Secure_Blocked_View = 27042;

	public static final int _EMID_Secure_Blocked_Service_Disabled = 27043;

	public static final int _EMID_Secure_Blocked_Service_Enabled = 27044;

	public static final int _EMID_Secure_Blocked_Select_Standard_Mode = 27045;

	public static final int _EMID_Secure_Blocked_Select_WhiteList_Only_Mode = 27047;

	/**
	 * Largest value in the class. Every other id shown lies below it, the highest being 27178.
	 */
	public static final int _EMID_Secure_End = 29999;

	public static final int _EMID_Secure_Clear_All_Rubish = 20060;

	public static final int _EMID_Secure_Clear_One_Rubish = 20059;

	public static final int _EMID_Secure_Charge_SMS_Check = 20054;

	public static final int _EMID_Secure_DayBestTab = 20047;

	public static final int _EMID_Secure_Clocking_Task_Entrance = 25000;

	public static final int _EMID_Secure_Clocking_Task_BlockMode = 25001;

	public static final int _EMID_Secure_Clocking_Task_ProfileMode = 25002;

	public static final int _EMID_Secure_Clocking_Task_PowerDown = 25003;

	public static final int _EMID_Secure_Change_Block_Mode_Symbian = 25009;

	/**
	 * Offset from the 25009 base: 25009 + 7 = 25016. The ids after it follow the same rule, e.g.
	 * +24 gives 25033.
	 */
	public static final int _EMID_Secure_Enter_ScanVirus_Symbian = 25009 + 7;

	public static final int _EMID_Secure_Enter_Examination_Symbian = 25009 + 8;

	public static final int _EMID_Secure_Enter_Phone_Speedup_Symbian = 25009 + 10;

	public static final int _EMID_Secure_Enter_ConnectingNetAppList_Symbian = 25009 + 17;

	public static final int _EMID_Secure_Enter_NetBlackWhiteList_Symbian = 25009 + 18;

	public static final int _EMID_Secure_Enter_NetLogList_Symbian = 25009 + 19;

	public static final int _EMID_Secure_Enter_TrafficSetting_Symbian = 25009 + 20;

	public static final int _EMID_Secure_Enter_Setting_TrafficStatistic_Symbian = 25009 + 21;

	public static final int _EMID_Secure_Enter_Setting_TrafficWidget_Symbian = 25009 + 22;

	public static final int _EMID_Secure_Enter_Setting_NetFireWall_Symbian = 25009 + 23;

	public static final int _EMID_Secure_Finish_Examination_Symbian = 25009 + 24;

	public static final int _EMID_Secure_Finish_Optimize_Symbian = 25009 + 26;

	public static final int _EMID_Secure_Enter_Black_List_Symbian = 25009 + 27;

	public static final int _EMID_Secure_Enter_White_List_Symbian = 25009 + 28;

	public static final int _EMID_Secure_Enter_Block_Setting_Symbian = 25009 + 29;

	public static final int _EMID_Secure_Finish_Speedup_Scan_Symbian = 25009 + 30;

	public static final int _EMID_Secure_Enter_Speedup_Trash_Symbian = 25009 + 33;

	public static final int _EMID_Secure_Enter_Speedup_Message_Symbian = 25009 + 34;

	/**
	 * Declared after +33 and +34 but holds 25009 + 32 = 25041, so declaration order does not
	 * follow value order in this group.
	 */
	public static final int _EMID_Secure_Finish_Speedup_Symbian = 25009 + 32;

	/**
	 * 25009 + 4 = 25013, below the offsets declared above. It differs from
	 * _EMID_Secure_Enter_Private_Space (20005) despite the similar name.
	 */
	public static final int _EMID_Secure_Enter_Private_Space_Symbian = 25009 + 4;

	public static final int _EMID_Secure_Enter_Soft_Manager_Symbian = 25009 + 5;

	public static final int _EMID_Secure_Enter_Speedup_Memory_Symbian = 25009 + 6;

	public static final int _EMID_Secure_Clear_System = 20006;

	public static final int _EMID_Secure_Enter_Task_Manager = 20007;

	public static final int _EMID_Secure_Connect_By_User_Symbian = 25095;

	public static final int _EMID_Secure_Connected_By_User_Symbian = 25096;

	public static final int _EMID_Secure_Enter_Private_Space = 20005;

	public static final int _EMID_Secure_Enter_Soft_Manager = 20008;

	public static final int _EMID_Secure_Dowload_Soft_Symbian = 25007;

	/**
	 * Built on 25049 rather than 25051: 25049 + 5 = 25054, the same number 25051 + 3 would give,
	 * so that offset is already taken in the 25051 series.
	 */
	public static final int _EMID_Secure_Cloud_Update_Check_Complete_Symbian = 25049+5;

	/**
	 * 25051 + 9 = 25060 and +10 = 25061. The literal 25065 further down sits just past them.
	 */
	public static final int _EMID_Secure_FastScan_Success_Symbian = 25051+9;

	public static final int _EMID_Secure_CloudScan_Success_Symbian = 25051+10;

	public static final int _EMID_Secure_Finish_Virus_Cleaner_Symbian = 25065;

	public static final int _EMID_Secure_Finish_Step_Optimize_Symbian = 25067;

	public static final int _EMID_Secure_Enter_Battery_Save_Pattern_Symbian = 25068;

	public static final int _EMID_Secure_Enter_Battery_SelfSetting_Symbian = 25071;

	/**
	 * Offsets from 25051 in this group run from +1 (25052) to +33 (25084). The +42, +43, +48 and
	 * +49 ids below give 25093, 25094, 25099 and 25100.
	 */
	public static final int _EMID_Secure_Enter_My_Bonus_Symbian = 25051+1;
	public static final int _EMID_Secure_Enter_My_Bonus_Sign_In_Symbian = 25051+21;
	public static final int _EMID_Secure_Enter_My_Bonus_Signed_In_Symbian = 25051+22;
	public static final int _EMID_Secure_Enter_My_Bonus_CompaignLatest_Symbian = 25051+23;
	public static final int _EMID_Secure_Enter_My_Bonus_BonusList_Symbian = 25051+24;
	public static final int _EMID_Secure_Enter_My_Bonus_Examination_Symbian = 25051+25;
	public static final int _EMID_Secure_Enter_My_Bonus_ScanVirus_Cloud_Symbian =25051+26;
	public static final int _EMID_Secure_Enter_My_Bonus_Update_Cloud_Symbian = 25051+27;
	public static final int _EMID_Secure_Enter_My_Bonus_ScanVirus_Fast_Symbian = 25051+28;
	public static final int _EMID_Secure_Enter_My_Bonus_ScanVirus_All_Symbian = 25051+29;
	public static final int _EMID_Secure_Enter_My_Bonus_UpSpeed_Symbian = 25051+30;	
	public static final int _EMID_Secure_Enter_My_Bonus_Version_Update_Symbian = 25051+31;	
	public static final int _EMID_Secure_Enter_My_Bonus_Regulation_Symbian = 25051+32;
	public static final int _EMID_Secure_Enter_My_Bonus_Gifts_Symbian = 25051+33;
	public static final int _EMID_Secure_Close_Desktop_Widget_Symbian = 25085;
	public static final int _EMID_Secure_Enter_By_Widget_Left_Button_Symbian = 25087;
	public static final int _EMID_Secure_Enter_By_Widget_Right_Button_Symbian = 25088;
	public static final int _EMID_Secure_Enter_My_Bonus_Success_Symbian = 25051+42;
	public static final int _EMID_Secure_Enter_My_Bonus_Upload_Records =25051+43;
	public static final int _EMID_Secure_Enter_My_Bonus_Download_Software_Symbian = 25051+48;
	public static final int _EMID_Secure_Enter_My_Bonus_Setting_Symbian = 25051+49;
	public static final int _EMID_Secure_Enter_Options_Exit_Symbian = 25097;
	public static final int _EMID_Secure_Download_Setting_Symbian = 25102;
	public static final int _EMID_Secure_Enter_Anti_Eavesdrop_Symbian = 25103;
	
	/**
	 * 25051 + 53 = 25104, just above the literal 25103 on the line before.
	 */
	public static final int _EMID_Secure_Enter_VipArea_Symbian = 25051+53;
	public static final int _EMID_Secure_Enter_VipArea_Antivirus_CloudScan_Symbian = 25051+61;
	public static final int _EMID_Secure_Enter_VipArea_Antivirus_Database_Symbian = 25051+62;
	public static final int _EMID_Secure_Enter_VipArea_PrivateSpace_Symbian = 25051+63;
	public static final int _EMID_Secure_Enter_VipArea_Anti_Eavesdrop_Symbian = 25051+64;
	/**
	 * 25051 + 73 = 25124, up to +75 = 25126, directly below the literal 25127 that follows.
	 */
	public static final int _EMID_Secure_Enter_Setting_Try_Autocorrect_Traffic_Symbian = 25051+73;
	public static final int _EMID_Secure_Enter_Setting_Open_Autocorrect_Traffic_Symbian = 25051+74;
	public static final int _EMID_Secure_Enter_Setting_Close_Autocorrect_Traffic_Symbian = 25051+75;
	public static final int _EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = 25127;
	public static final int _EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = 25131;
	public static final int _EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = 25132;
	
	public static final int _EMID_Secure_Enter_Download_Manager = 20078;

	public static final int _EMID_Secure_Enter_OS_Setting = 20012;

	public static final int _EMID_Secure_Enter_Options = 20071;

	public static final int _EMID_Secure_Enter_Qqpim = 20072;

	/**
	 * Name differs from _EMID_Secure_Enter_Qqpim only in letter case, yet the values differ (26289
	 * vs 20072). Java names are case-sensitive, so the exact spelling selects the id.
	 */
	public static final int _EMID_Secure_Enter_QQPIM = 26289;

	public static final int _EMID_Secure_EnteriOS = 27061;

	/** 进入流量管理 */
	public static final int _EMID_Secure_Enter_Traffic_Manager = 20075;

	public static final int _EMID_Secure_Enter_Necessary_Soft = 20076;

	public static final int _EMID_Secure_Enter_Tools = 20080;

	public static final int _EMID_Secure_Enter_Time_Update = 20081;

	public static final int _EMID_Secure_Enter_Cost_Scan = 20083;

	public static final int _EMID_Secure_Enter_Boot_Speed = 20087;

	/** Get Root */
	public static final int _EMID_Secure_Get_Root = 20064;

	public static final int _EMID_Secure_INTO_BOTIFICATION_SCREENSHOT = 26064;

	public static final int _EMID_Secure_INTO_APK_MAANGER = 26117;
	
	/** QQPIMSECURE */
	public static final int _EMID_Secure_INTO_QQPIMSECURE = 26111;
	/** INTO IP CALL */
	public static final int _EMID_Secure_INTO_IP_CALL = 26120;
	
	/** INTO NET MANAGER */
	public static final int _EMID_Secure_INTO_NET_MANAGER = 26112;

	/** INTO PHONE UP */
	public static final int _EMID_Secure_INTO_PHONE_UP = 26113;

	/** PHONE_CHECK */
	public static final int _EMID_Secure_INTO_PHONE_CHECK = 26121;
	
	/** PHONE_CUT */
	public static final int _EMID_Secure_INTO_PHONE_CUT = 26123;
	
	/** INTO_INTO_SAVE_PHONE */
	
	public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE = 26122;
	
	/** INTO_PAY_SMS */
	public static final int _EMID_Secure_INTO_PAY_SMS = 26119;

	/** Open up */
	public static final int _EMID_Secure_INTO_OPEN_UP = 26116;

	/** INTO_INTO_COMMON_FUNTION */
	public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION = 26124;

	/** INTO SAVE POWER */
	public static final int _EMID_Secure_INTO_SAVE_POWER = 26114;
	
	/** INTERCEPT 自动拦截 */

	public static final int _EMID_Secure_INTERCEPT_FILTER_SETTING = 26095;
	public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP = 26096;
	public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE= 26097;
	public static final int _EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT=26098;
	public static final int _EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT=26099;
	public static final int _EMID_Secure_INTERCEPT_ADD_KEYWORD=26100;
	public static final int _EMID_Secure_INTERCEPT_resume_message = 26418;
	
	/** PERMISSION Manage */
	public static final int _EMID_Secure_INTO_PERMISSION_SETTING = 26072;
	public static final int _EMID_Secure_INTO_PERMISSION_SOFTWARE = 26073;
	public static final int _EMID_Secure_INTO_PERMISSION_LOG = 26074;

	public static final int _EMID_Secure_INTO_NOTIFICATION_VIRUS_SCAN = 26059;

	public static final int _EMID_Secure_INTO_NOTIFICATION_SMS_CHECK = 26060;

	/** 进入安全空间 */
	public static final int _EMID_Secure_INTO_NOTIFICATION_SECURESPACE = 26061;

	public static final int _EMID_Secure_INTO_NOTIFICATION_DOWNLOAD = 26063;

	public static final int _EMID_Secure_INTO_NOTIFICATION_UPDATE = 26062;

	public static final int _EMID_Secure_INTO_PROCESSMAIN_MANAGER = 26065;

	/** 开机优化*/
	public static final int _EMID_Secure_INTO_PROCESSMAIN_BOOT_OPTIMIZE = 26066;

	/** 清理数据 */
	public static final int _EMID_Secure_INTO_PROCESSMAIN_DATA_CLEAR = 26067;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_UPDATE = 26043;

	/** 软件卸载 */
	public static final int _EMID_Secure_INTO_MYSOFTWARE_UNINSTALL = 26044;

	public static final int _EMID_Secure_INTO_APK_MAANGER_BIG = 26011;

	public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_BIG = 26016;

	public static final int _EMID_Secure_INTO_NET_MANAGER_BIG = 26006;

	public static final int _EMID_Secure_INTO_OPEN_UP_BIG = 26010;

	public static final int _EMID_Secure_INTO_PHONE_UP_BIG = 26007;

	public static final int _EMID_Secure_INTO_SAVE_POWER_BIG = 26008;

	public static final int _EMID_Secure_INTO_PAY_SMS_BIG = 26013;

	public static final int _EMID_Secure_INTO_IP_CALL_BIG = 26014;

	public static final int _EMID_Secure_INTO_PHONE_CHECK_BIG = 26015;

	public static final int _EMID_Secure_INTO_PHONE_CUT_BIG = 26017;

	public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_MIDDLE = 26028;

	public static final int _EMID_Secure_INTO_NET_MANAGER_MIDDLE = 26018;

	public static final int _EMID_Secure_INTO_OPEN_UP_MIDDLE = 26022;

	public static final int _EMID_Secure_INTO_PHONE_UP_MIDDLE = 26019;

	public static final int _EMID_Secure_INTO_PAY_SMS_MIDDLE = 26025;

	public static final int _EMID_Secure_INTO_IP_CALL_MIDDLE = 26026;

	/** 电话检测 中*/
	public static final int _EMID_Secure_INTO_PHONE_CHECK_MIDDLE = 26027;

	public static final int _EMID_Secure_INTO_PHONE_CUT_MIDDLE = 26029;

	public static final int _EMID_Secure_INTO_PHONE_KEY_MIDDLE = 26024;

	public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_SMALL = 26038;

	public static final int _EMID_Secure_INTO_NET_MANAGER_SMALL = 26030;

	public static final int _EMID_Secure_INTO_OPEN_UP_SMALL = 26034;

	public static final int _EMID_Secure_INTO_PHONE_UP_SMALL = 26031;

	public static final int _EMID_Secure_INTO_PAY_SMS_SMALL = 26037;

	public static final int _EMID_Secure_INTO_PHONE_CUT_SMALL = 26039;

	public static final int _EMID_Secure_INTO_PHONE_KEY_SMALL = 26036;

	public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION_SMALL = 26040;

	public static final int _EMID_Secure_INTO_MAIN_MENU = 26005;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_ONEKEYANALY = 26042;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_APKMANAGER = 26045;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_SOFTWARE_MOVE = 26046;

	public static final int _EMID_Secure_INTO_MARKET_CATEGORY = 26047;

	public static final int _EMID_Secure_INTO_MARKET_NECESSARY = 26048;

	public static final int _EMID_Secure_INTO_MARKET_SEARCH = 26049;

	public static final int _EMID_Secure_INTO_MARKET_DOWNLOAD_MANAGER = 26050;

	public static final int _EMID_Secure_INTO_MAINVIEW = 26041;
	
	public static final int _EMID_Secure_INTO_MAINVIEW_MYSOFTWARE = 26054;
	
	public static final int _EMID_Secure_INTO_MAINVIEW_MARKET = 26055;
	
	public static final int _EMID_Secure_INTO_MAINVIEW_INTERCEPT = 26056;
	
	public static final int _EMID_Secure_INTO_MAINVIEW_COMMON_TOOLS = 26058;
	
	public static final int _EMID_Secure_INTO_MIANVIEW_VIRUS_SCAN = 26057;
	
	public static final int _EMID_Secure_INTO_Adblock_Total = 26335;
	
	public static final int _EMID_Secure_INTO_Charge_SMS_Check_Total = 26338;
	
	public static final int _EMID_Secure_INTO_INTERCEPT_Total = 26333;
	
	public static final int _EMID_Secure_INTO_Market_Total = 26332;
	
	public static final int _EMID_Secure_INTO_MySoftware_Total = 26331;
	
	public static final int _EMID_Secure_INTO_PHONE_CUT_Total = 26339;
	
	public static final int _EMID_Secure_Face_Verify_Has_Set = 26284;
	
	/**
	 * 26284 + 68 = 26352, and the +70 id below is 26354.
	 */
	public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET = 26284 + 68;
	
	/** 一键优化*/
	public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET_OPTIMIZE = 26284 + 70;
	
	/**
	 * 26284 + 57, +58 and +59 give 26341, 26342 and 26343, just above
	 * _EMID_Secure_INTO_PHONE_CUT_Total (26339).
	 */
	public static final int _EMID_Secure_INTO_SAVE_POWER_From_Notification = 26284 + 57;
	public static final int _EMID_Secure_INTO_Charge_Vindicator_From_Notification = 26284+58;
	public static final int _EMID_Secure_INTO_Charge_Vindicator_From_SAVE_POWER = 26284+59;
	
	/**
	 * 20020 + 57 = 20077, between _EMID_Secure_Enter_Necessary_Soft (20076) and
	 * _EMID_Secure_Enter_Download_Manager (20078).
	 */
	public static final int _EMID_Secure_Enter_Best_Soft = 20020 + 57;

	public static final int _EMID_Secure_Expand_Desk_Assistan = 26183;
	/**
	 * 20020 + 5 = 20025. The large offset below gives 20020 + 6336 = 26356, which lands in the
	 * 26xxx range just before _EMID_Secure_DESK_ASSISENT_fly_mode (26357).
	 */
	public static final int _EMID_Secure_Device_Setting_Button = 20020 + 5;
	public static final int _EMID_Secure_CLOSE_SERVICE_keep_open = 20020 + 6336;
	
	/**
	 * 20020 + 6162 = 26182, one below _EMID_Secure_Expand_Desk_Assistan (26183).
	 */
	public static final int _EMID_Secure_Cancel_Auto_Boot = 20020 + 6162;
	
	public static final int _EMID_Secure_FirstTips_Close_Button=27003;
	public static final int _EMID_Secure_FirstTips_AutoClean_Button=27004;
	public static final int _EMID_Secure_FirstTips_Handset_Button=27005;
	public static final int _EMID_Secure_FirstTips_Show_times=27013;

	public static final int _EMID_Secure_Flow_SMSQuery_Button = 27010;
	public static final int _EMID_Secure_Flow_SMSQuery_Success = 27016;
	/* full charged button */
	public static final int _EMID_Secure_Full_Charged_Button = 20001 + 21;
	/* full charged alert enabled */
	public static final int _EMID_Secure_Full_Charged_Alert_Enabled = 20032;
	/* full charged alert disabled */
	public static final int _EMID_Secure_Full_Charged_Alert_Disabled = 20033;
	/* full charged monthly alert enabled */
	public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Enabled = 20034;
	/* full charged monthly alert disabled */
	public static final int _EMID_Secure_Full_Charged_Monthly_Alert_Disabled = 20035;
	/**
	 * 20020 + 6255, +6254 and +6253 give 26275, 26274 and 26273. The values fall as the lines go
	 * down.
	 */
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN = 20020+6255;
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME = 20020+6254;
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED = 20020+6253;
	public static final int _EMID_Secure_Dowload_Soft=20009;
	public static final int _EMID_Secure_Enter_Mobile_Token=20010;
	public static final int _EMID_Secure_Enter_Fee_Scan=20011;
	public static final int _EMID_Secure_Cool_Game_Symbian=25022;
	public static final int _EMID_Secure_Change_Filter_Mode =20001;
	public static final int _EMID_Secure_Download_Data=20074;
	
	/**
	 * 20010 + 69 = 20079, between _EMID_Secure_Enter_Download_Manager (20078) and
	 * _EMID_Secure_Enter_Tools (20080).
	 */
	public static final int _EMID_Secure_Enter_Install_Manager = 20010 + 69;
	
	public static final int _EMID_Secure_CLOUDMANAGER_connect   	= 26419;
	
	public static final int _EMID_Secure_CloudServiceManager_getUpdatesV2_errorcode   	= 26404;
	
	/**
	 * SU GET ROOT
	 */
	public static final int _EMID_Secure_GET_ROOT_result            = 26389;
	public static final int _EMID_Secure_GET_ROOT_superuser_mode   = 26390;
	
	public static final int _EMID_Secure_DESK_ASSISENT_fly_mode              = 26357;
	public static final int _EMID_Secure_DESK_ASSISENT_shock                 = 26358;
	public static final int _EMID_Secure_DESK_ASSISENT_gps                   = 26359;
	public static final int _EMID_Secure_DESK_ASSISENT_screen_rotation       = 26360;
	public static final int _EMID_Secure_DESK_ASSISENT_slide_time_deskassis_area = 26361;
	public static final int _EMID_Secure_DESK_ASSISENT_processmanager_click_num  = 26363;
	public static final int _EMID_Secure_DESK_ASSISENT_processmanager_back_click_num = 26364;
	
	/**
	 * 26362 sits between the slide-time id (26361) and the process-manager click id (26363),
	 * though it is declared after both.
	 */
	public static final int _EMID_Secure_DESK_ASSISENT_running_process_num       = 26362;
	
    public static final int _EMID_Secure_FileSafe=27161;
    public static final int _EMID_Secure_FileSafe_PressPicture=27165;
    public static final int _EMID_Secure_FileSafe_PressFile=27166;
    public static final int _EMID_Secure_FileSafe_SetPassword_Success=27164;
    
    public static final int _EMID_Secure_FileSafe_Add_Picture=27167;
    public static final int _EMID_Secure_FileSafe_Delete_Picture=27168;
    public static final int _EMID_Secure_FileSafe_Decrypt_Picture=27169;
    public static final int _EMID_Secure_FileSafe_Open_Picture=27170;
    public static final int _EMID_Secure_FileSafe_Open_Picture_Delete=27171;
    public static final int _EMID_Secure_FileSafe_Open_Picture_Decrypt=27172;
    
    public static final int _EMID_Secure_FileSafe_Add_File=27173;
    /**
     * 27178 is the highest FileSafe id, though declared among the file actions. The two counts
     * below take 27176 and 27177.
     */
    public static final int _EMID_Secure_FileSafe_Delete_File=27178;
    public static final int _EMID_Secure_FileSafe_Decrypt_File=27174;
    public static final int _EMID_Secure_FileSafe_Open_File=27175;
    
    public static final int _EMID_Secure_FileSafe_Pictures_Num=27176;
    public static final int _EMID_Secure_FileSafe_Files_Num=27177;
    
    public static final int _EMID_Secure_Cloud_Photo_Login_Page=27125;
    public static final int _EMID_Secure_Cloud_Photo_Press_Login=27126;
    public static final int _EMID_Secure_Cloud_Photo_Success_Login=27127;
    
    public static final int _EMID_Secure_Cloud_Photo_Add_Button=27139;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Photograph_Button=27140;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Select_System_Photo=27141;
    public static final int _EMID_Secure_Cloud_Photo_Add_Button_Select_Privacy_Photo=27142;
    public static final int _EMID_Secure_Cloud_Photo_Edit_Button=27143;
    public static final int _EMID_Secure_Cloud_Photo_More_Download_Button=27144;
    public static final int _EMID_Secure_Cloud_Photo_More_Download_Success=27145;
    public static final int _EMID_Secure_Cloud_Photo_More_Delete_Button=27146;
    public static final int _EMID_Secure_Cloud_Photo_Single_Download_Button=27147;
    public static final int _EMID_Secure_Cloud_Photo_Single_Download_Success=27148;
    public static final int _EMID_Secure_Cloud_Photo_Single_Delete_Button=27149;
    public static final int _EMID_Secure_Cloud_Photo_Success_Logout=27153;
    public static final int _EMID_Secure_Cloud_Photo_File_View=27138;
}
