package torrovik;

/**
 * Each constant is one instance built from two ints and a string, so the set is fixed when the
 * class initializes and the final modifier blocks subclasses. Across all 111 entries the first int
 * runs 1141 to 1251 with no gaps, and the second int is always the first plus 25064. For example,
 * 1141 + 25064 = 26205 and 1251 + 25064 = 26315. A new entry that follows the same pattern would
 * take 1252 and 26316.
 */
public final class EModelID {
    /**
     * These fields are blank finals. Java requires the static block below to assign each one
     * exactly once, so a declared field with no assignment there is a compile error. Because the
     * values come from a constructor call and not from constant expressions, every reference goes
     * through this class at run time and triggers its initialization.
     */
    public static final EModelID EMID_Secure_Member_Bind_Mail;
    public static final EModelID EMID_Secure_Member_Out_Bind_Mail;
    public static final EModelID EMID_Secure_Member_Open;
    public static final EModelID EMID_Secure_Member_Open_Virus;
    public static final EModelID EMID_Secure_Member_Open_Private;
    public static final EModelID EMID_Secure_Member_Open_Anti_Eavesdrop;
    public static final EModelID EMID_Secure_Member_Open_Schedule;
    /**
     * CANCEL is declared above OK, but the static block builds OK first. OK gets
     * 1148/26213-minus-one, that is 1148/26212, and CANCEL gets 1149/26213. The numbers follow the
     * order of the assignments, not the order of these declarations.
     */
    public static final EModelID EMID_Secure_QQPHONEBOOK_PUSH_CANCEL;
    public static final EModelID EMID_Secure_QQPHONEBOOK_PUSH_OK;
    public static final EModelID EMID_Secure_PUSH_WANDOUJIA;
    public static final EModelID EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes;
    public static final EModelID EMID_Secure_NETWORK_FILTER_Report_Ban_Software;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent;
    public static final EModelID EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting;
    public static final EModelID EMID_Secure_Notification_Recommend_Weekly;
    public static final EModelID EMID_Secure_Market_Create_Desktop_Shortcut;
    public static final EModelID EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall;
    public static final EModelID EMID_Secure_PROCESSMAIN_INTO_SettingView;
    public static final EModelID EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList;
    public static final EModelID EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList_Confirm;
    public static final EModelID EMID_Secure_VirusTabView_Show_Menu;
    public static final EModelID EMID_Secure_VirusTabView_INTO_Menu_SettingView;
    /**
     * FullScan is declared above QuickScan here, but QuickScan is assigned 1175/26239 and FullScan
     * 1176/26240. Reordering these declarations does not change the numbers. Reordering the
     * assignments below without editing the literals also changes nothing, since each value is
     * written out by hand.
     */
    public static final EModelID EMID_Secure_VirusTabView_Cancel_FullScan;
    public static final EModelID EMID_Secure_VirusTabView_Cancel_QuickScan;
    public static final EModelID EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Set_Immediately;
    public static final EModelID EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Never_Ask;
    public static final EModelID EMID_Secure_Notification_Prompt_VirusLib_Update;
    public static final EModelID EMID_Secure_Notification_VirusLib_Update_And_Scan;
    public static final EModelID EMID_Secure_Notification_VirusLib_Update_Cancel;
    public static final EModelID EMID_Secure_Notification_Prompt_New_ProfessionalKiller;
    public static final EModelID EMID_Secure_Outside_VirusTabView_Kill_Immediately;
    public static final EModelID EMID_Secure_Outside_VirusTabView_Dont_Kill_Now;
    public static final EModelID EMID_Secure_MAINVIEW_Show_Menu;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_Setting;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_Feedback;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_Feedback_Problem;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_Immediately;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_NextTime;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_About;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_Recommend_To_Friend;
    public static final EModelID EMID_Secure_MAINVIEW_Into_Menu_OperatingActivity;
    public static final EModelID EMID_Secure_Battery_Level_Icon_Opened;
    public static final EModelID EMID_Secure_Battery_Deep_Save_Opened;
    public static final EModelID EMID_Secure_Battery_Open_Deep_Save;
    public static final EModelID EMID_Secure_ASSISTANT_SWITCH_AUDIO;
    public static final EModelID EMID_Secure_ASSISTANT_OPEN;
    public static final EModelID EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_NUMBER;
    public static final EModelID EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_ROCKET;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_OPEN;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET;
    public static final EModelID EMID_Secure_ASSISTANT_MOVE_TO_FIRE;
    public static final EModelID EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS;
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED;
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME;
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN;
    public static final EModelID EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD;
    public static final EModelID EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD_CANCEL;
    public static final EModelID EMID_Secure_Sync_Assist_Download_Immediatly;
    public static final EModelID EMID_Secure_Sync_Assist_Download_Later;
    /**
     * INTO_QQSyncAssist is declared above Download_From_Yellow_Text, yet it receives 1217/26281
     * and the other receives 1216/26280. Look up a constant's numbers at its assignment line, not
     * from its position in this list.
     */
    public static final EModelID EMID_Secure_Sync_Assist_INTO_QQSyncAssist;
    public static final EModelID EMID_Secure_Sync_Assist_Download_From_Yellow_Text;
    public static final EModelID EMID_Secure_SETTINGS_Open_User_Experience;
    public static final EModelID EMID_Secure_Recommend_Weekly_Popup_Download;
    public static final EModelID EMID_Secure_Face_Verify_Has_Set;
    public static final EModelID EMID_Secure_Notification_Remind_UpdateVirusBase;
    public static final EModelID EMID_Secure_Notification_Update_Virus_DataBase;
    public static final EModelID EMID_Secure_Notification_Cancel_Update_VirusBase;
    public static final EModelID EMID_Secure_Notification_Enter_Kill_Tool;
    public static final EModelID EMID_Secure_Enter_QQPIM;
    public static final EModelID EMID_Secure_Notification_Adblock;
    public static final EModelID EMID_Secure_Adblock_Allow_This_Notify;
    public static final EModelID EMID_Secure_Adblock_Ban_This_Notify;
    public static final EModelID EMID_Secure_Adblock_Allow_Suspicious_Notify;
    public static final EModelID EMID_Secure_Adblock_Ban_Suspicious_Notify;
    public static final EModelID EMID_Secure_Adblock_Menu_Clean_History;
    public static final EModelID EMID_Secure_Adblock_INTO_Setting;
    public static final EModelID EMID_Secure_Adblock_INTO_Setting_Notification_Service;
    public static final EModelID EMID_Secure_Adblock_Report_AdApplication;
    /**
     * This field sits after the Adblock_Report_AdApplication declaration. Its assignment, however,
     * comes directly after Notification_Adblock, so it holds 1227/26291, and every Adblock_* entry
     * from Allow_This_Notify onward is one higher than its declared position would suggest.
     */
    public static final EModelID EMID_Secure_INTO_TOOLS_Adblock;
    /**
     * Notify_Times is assigned 1236/26300, the last of the Adblock group. The two OneKeyAnaly
     * memory entries that follow continue at 1237 and 1238.
     */
    public static final EModelID EMID_Secure_Adblock_Notify_Times;
    public static final EModelID EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent;
    public static final EModelID EMID_Secure_After_OneKeyAnaly_UseMemory_Percent;
    public static final EModelID EMID_Secure_SETTINGS_Open_DeskAssist;
    public static final EModelID EMID_Secure_SETTINGS_Close_DeskAssist;
    public static final EModelID EMID_Secure_SETTINGS_DeskAssist_NumStyle;
    public static final EModelID EMID_Secure_SETTINGS_DeskAssist_RocketStyle;
    public static final EModelID EMID_Secure_WebsiteRemind_RemindWindow_IKnow;
    public static final EModelID EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind;
    public static final EModelID EMID_Secure_SETTINGS_WebsiteRemind_Open_Or_Close;
    public static final EModelID EMID_Secure_SETTINGS_WebsiteRemind_Keep_Open;
    public static final EModelID EMID_Secure_SETTINGS_WebsiteRemind_Keep_Close;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right;
    public static final EModelID EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right;
    public static final EModelID EMID_Secure_BLOCK_SMS_Report_Single_Message;

    static {
        // Each assignment passes the field's own name, spelled exactly as declared, as the third
        // argument. The string is a separate literal, so renaming a field leaves its string
        // unchanged unless both are edited together. The first entry sets the base of both
        // sequences: 1141 and 26205.
        EMID_Secure_Member_Bind_Mail = new EModelID(1141, 26205, "EMID_Secure_Member_Bind_Mail");
        EMID_Secure_Member_Out_Bind_Mail = new EModelID(1142, 26206, "EMID_Secure_Member_Out_Bind_Mail");
        EMID_Secure_Member_Open = new EModelID(1143, 26207, "EMID_Secure_Member_Open");
        EMID_Secure_Member_Open_Virus = new EModelID(1144, 26208, "EMID_Secure_Member_Open_Virus");
        EMID_Secure_Member_Open_Private = new EModelID(1145, 26209, "EMID_Secure_Member_Open_Private");
        EMID_Secure_Member_Open_Anti_Eavesdrop = new EModelID(1146, 26210, "EMID_Secure_Member_Open_Anti_Eavesdrop");
        EMID_Secure_Member_Open_Schedule = new EModelID(1147, 26211, "EMID_Secure_Member_Open_Schedule");
        // From here on, the pairs stay consecutive in assignment order. The gap between the two
        // ints stays at 26212 - 1148 = 25064, matching every other line.
        EMID_Secure_QQPHONEBOOK_PUSH_OK = new EModelID(1148, 26212, "EMID_Secure_QQPHONEBOOK_PUSH_OK");
        EMID_Secure_QQPHONEBOOK_PUSH_CANCEL = new EModelID(1149, 26213, "EMID_Secure_QQPHONEBOOK_PUSH_CANCEL");
        EMID_Secure_PUSH_WANDOUJIA = new EModelID(1150, 26214, "EMID_Secure_PUSH_WANDOUJIA");
        EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes = new EModelID(1151, 26215, "EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes");
        EMID_Secure_NETWORK_FILTER_Report_Ban_Software = new EModelID(1152, 26216, "EMID_Secure_NETWORK_FILTER_Report_Ban_Software");
        EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status = new EModelID(1153, 26217, "EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status");
        EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status = new EModelID(1154, 26218, "EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status");
        EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = new EModelID(1155, 26219, "EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config");
        // The Used_For_Month_Config group, meaning the base entry plus Confirm, By_SMS and
        // By_Phone, takes four consecutive slots, 1156 to 1159 and 26220 to 26223. Inserting an
        // entry among them would shift every later pair unless the literals are left as they are.
        EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config = new EModelID(1156, 26220, "EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config");
        EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm = new EModelID(1157, 26221, "EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_Confirm");
        EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS = new EModelID(1158, 26222, "EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_SMS");
        EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone = new EModelID(1159, 26223, "EMID_Secure_NETWORK_MANAGER_GPRS_Used_For_Month_Config_By_Phone");
        EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config = new EModelID(1160, 26224, "EMID_Secure_NETWORK_MANAGER_GPRS_TotalLimit_For_Month_Config");
        EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config = new EModelID(1161, 26225, "EMID_Secure_NETWORK_MANAGER_GPRS_Closing_Day_Config");
        EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month = new EModelID(1162, 26226, "EMID_Secure_NETWORK_MANAGER_Report_GPRS_TotalLimit_For_Month");
        EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day = new EModelID(1163, 26227, "EMID_Secure_NETWORK_MANAGER_Report_GPRS_Closing_Day");
        EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent = new EModelID(1164, 26228, "EMID_Secure_NETWORK_MANAGER_Used_Flow_Percent");
        EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis = new EModelID(1165, 26229, "EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis");
        EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting = new EModelID(1166, 26230, "EMID_Secure_NETWORK_MANAGER_Flow_Window_OPen_By_Network_Setting");
        EMID_Secure_Notification_Recommend_Weekly = new EModelID(1167, 26231, "EMID_Secure_Notification_Recommend_Weekly");
        EMID_Secure_Market_Create_Desktop_Shortcut = new EModelID(1168, 26232, "EMID_Secure_Market_Create_Desktop_Shortcut");
        EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall = new EModelID(1169, 26233, "EMID_Secure_MYSOFTWARE_ONEKEYANALY_Unistall");
        EMID_Secure_PROCESSMAIN_INTO_SettingView = new EModelID(1170, 26234, "EMID_Secure_PROCESSMAIN_INTO_SettingView");
        EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList = new EModelID(1171, 26235, "EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList");
        EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList_Confirm = new EModelID(1172, 26236, "EMID_Secure_PROCESSMAIN_Add_OneKeyAnaly_WhiteList_Confirm");
        EMID_Secure_VirusTabView_Show_Menu = new EModelID(1173, 26237, "EMID_Secure_VirusTabView_Show_Menu");
        EMID_Secure_VirusTabView_INTO_Menu_SettingView = new EModelID(1174, 26238, "EMID_Secure_VirusTabView_INTO_Menu_SettingView");
        // QuickScan is assigned before FullScan. This is the reverse of the declaration order
        // above, and it is why QuickScan holds the lower pair.
        EMID_Secure_VirusTabView_Cancel_QuickScan = new EModelID(1175, 26239, "EMID_Secure_VirusTabView_Cancel_QuickScan");
        EMID_Secure_VirusTabView_Cancel_FullScan = new EModelID(1176, 26240, "EMID_Secure_VirusTabView_Cancel_FullScan");
        EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Set_Immediately = new EModelID(1177, 26241, "EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Set_Immediately");
        EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Never_Ask = new EModelID(1178, 26242, "EMID_Secure_PROCESSMAIN_WhileList_Setting_Hint_Never_Ask");
        EMID_Secure_Notification_Prompt_VirusLib_Update = new EModelID(1179, 26243, "EMID_Secure_Notification_Prompt_VirusLib_Update");
        EMID_Secure_Notification_VirusLib_Update_And_Scan = new EModelID(1180, 26244, "EMID_Secure_Notification_VirusLib_Update_And_Scan");
        EMID_Secure_Notification_VirusLib_Update_Cancel = new EModelID(1181, 26245, "EMID_Secure_Notification_VirusLib_Update_Cancel");
        EMID_Secure_Notification_Prompt_New_ProfessionalKiller = new EModelID(1182, 26246, "EMID_Secure_Notification_Prompt_New_ProfessionalKiller");
        EMID_Secure_Outside_VirusTabView_Kill_Immediately = new EModelID(1183, 26247, "EMID_Secure_Outside_VirusTabView_Kill_Immediately");
        EMID_Secure_Outside_VirusTabView_Dont_Kill_Now = new EModelID(1184, 26248, "EMID_Secure_Outside_VirusTabView_Dont_Kill_Now");
        EMID_Secure_MAINVIEW_Show_Menu = new EModelID(1185, 26249, "EMID_Secure_MAINVIEW_Show_Menu");
        EMID_Secure_MAINVIEW_Into_Menu_Setting = new EModelID(1186, 26250, "EMID_Secure_MAINVIEW_Into_Menu_Setting");
        EMID_Secure_MAINVIEW_Into_Menu_Feedback = new EModelID(1187, 26251, "EMID_Secure_MAINVIEW_Into_Menu_Feedback");
        EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate = new EModelID(1188, 26252, "EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate");
        EMID_Secure_MAINVIEW_Into_Menu_Feedback_Problem = new EModelID(1189, 26253, "EMID_Secure_MAINVIEW_Into_Menu_Feedback_Problem");
        EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location = new EModelID(1190, 26254, "EMID_Secure_MAINVIEW_Into_Menu_Feedback_Location");
        EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_Immediately = new EModelID(1191, 26255, "EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_Immediately");
        EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_NextTime = new EModelID(1192, 26256, "EMID_Secure_MAINVIEW_Into_Menu_CheckUpdate_Update_NextTime");
        EMID_Secure_MAINVIEW_Into_Menu_About = new EModelID(1193, 26257, "EMID_Secure_MAINVIEW_Into_Menu_About");
        EMID_Secure_MAINVIEW_Into_Menu_Recommend_To_Friend = new EModelID(1194, 26258, "EMID_Secure_MAINVIEW_Into_Menu_Recommend_To_Friend");
        EMID_Secure_MAINVIEW_Into_Menu_OperatingActivity = new EModelID(1195, 26259, "EMID_Secure_MAINVIEW_Into_Menu_OperatingActivity");
        EMID_Secure_Battery_Level_Icon_Opened = new EModelID(1196, 26260, "EMID_Secure_Battery_Level_Icon_Opened");
        EMID_Secure_Battery_Deep_Save_Opened = new EModelID(1197, 26261, "EMID_Secure_Battery_Deep_Save_Opened");
        EMID_Secure_Battery_Open_Deep_Save = new EModelID(1198, 26262, "EMID_Secure_Battery_Open_Deep_Save");
        EMID_Secure_ASSISTANT_SWITCH_AUDIO = new EModelID(1199, 26263, "EMID_Secure_ASSISTANT_SWITCH_AUDIO");
        // Two pairs of style entries with similar names take separate slots. The SYSTEM_SETTING_*
        // pair holds 1201/26265 and 1202/26266, and the ASSISTANT_SETTING_STYLE_* pair holds
        // 1205/26269 and 1206/26270. The SETTINGS_DeskAssist_* style entries further down hold
        // 1241 and 1242. None of these shares a number with another.
        EMID_Secure_ASSISTANT_OPEN = new EModelID(1200, 26264, "EMID_Secure_ASSISTANT_OPEN");
        EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_NUMBER = new EModelID(1201, 26265, "EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_NUMBER");
        EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_ROCKET = new EModelID(1202, 26266, "EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_ROCKET");
        EMID_Secure_ASSISTANT_SETTING = new EModelID(1203, 26267, "EMID_Secure_ASSISTANT_SETTING");
        EMID_Secure_ASSISTANT_SETTING_OPEN = new EModelID(1204, 26268, "EMID_Secure_ASSISTANT_SETTING_OPEN");
        EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER = new EModelID(1205, 26269, "EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER");
        EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET = new EModelID(1206, 26270, "EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET");
        EMID_Secure_ASSISTANT_MOVE_TO_FIRE = new EModelID(1207, 26271, "EMID_Secure_ASSISTANT_MOVE_TO_FIRE");
        EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS = new EModelID(1208, 26272, "EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS");
        EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED = new EModelID(1209, 26273, "EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED");
        EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME = new EModelID(1210, 26274, "EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME");
        EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN = new EModelID(1211, 26275, "EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN");
        EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD = new EModelID(1212, 26276, "EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD");
        EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD_CANCEL = new EModelID(1213, 26277, "EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD_CANCEL");
        EMID_Secure_Sync_Assist_Download_Immediatly = new EModelID(1214, 26278, "EMID_Secure_Sync_Assist_Download_Immediatly");
        EMID_Secure_Sync_Assist_Download_Later = new EModelID(1215, 26279, "EMID_Secure_Sync_Assist_Download_Later");
        // Yellow_Text is built before INTO_QQSyncAssist. This is the reverse of their declaration
        // order, so it takes the lower pair, 1216/26280.
        EMID_Secure_Sync_Assist_Download_From_Yellow_Text = new EModelID(1216, 26280, "EMID_Secure_Sync_Assist_Download_From_Yellow_Text");
        EMID_Secure_Sync_Assist_INTO_QQSyncAssist = new EModelID(1217, 26281, "EMID_Secure_Sync_Assist_INTO_QQSyncAssist");
        EMID_Secure_SETTINGS_Open_User_Experience = new EModelID(1218, 26282, "EMID_Secure_SETTINGS_Open_User_Experience");
        EMID_Secure_Recommend_Weekly_Popup_Download = new EModelID(1219, 26283, "EMID_Secure_Recommend_Weekly_Popup_Download");
        EMID_Secure_Face_Verify_Has_Set = new EModelID(1220, 26284, "EMID_Secure_Face_Verify_Has_Set");
        EMID_Secure_Notification_Remind_UpdateVirusBase = new EModelID(1221, 26285, "EMID_Secure_Notification_Remind_UpdateVirusBase");
        EMID_Secure_Notification_Update_Virus_DataBase = new EModelID(1222, 26286, "EMID_Secure_Notification_Update_Virus_DataBase");
        EMID_Secure_Notification_Cancel_Update_VirusBase = new EModelID(1223, 26287, "EMID_Secure_Notification_Cancel_Update_VirusBase");
        EMID_Secure_Notification_Enter_Kill_Tool = new EModelID(1224, 26288, "EMID_Secure_Notification_Enter_Kill_Tool");
        EMID_Secure_Enter_QQPIM = new EModelID(1225, 26289, "EMID_Secure_Enter_QQPIM");
        EMID_Secure_Notification_Adblock = new EModelID(1226, 26290, "EMID_Secure_Notification_Adblock");
        // INTO_TOOLS_Adblock is assigned here, right after Notification_Adblock and ahead of the
        // other Adblock entries, even though it is declared further down. This position is what
        // fixes it at 1227/26291.
        EMID_Secure_INTO_TOOLS_Adblock = new EModelID(1227, 26291, "EMID_Secure_INTO_TOOLS_Adblock");
        EMID_Secure_Adblock_Allow_This_Notify = new EModelID(1228, 26292, "EMID_Secure_Adblock_Allow_This_Notify");
        EMID_Secure_Adblock_Ban_This_Notify = new EModelID(1229, 26293, "EMID_Secure_Adblock_Ban_This_Notify");
        EMID_Secure_Adblock_Allow_Suspicious_Notify = new EModelID(1230, 26294, "EMID_Secure_Adblock_Allow_Suspicious_Notify");
        EMID_Secure_Adblock_Ban_Suspicious_Notify = new EModelID(1231, 26295, "EMID_Secure_Adblock_Ban_Suspicious_Notify");
        EMID_Secure_Adblock_Menu_Clean_History = new EModelID(1232, 26296, "EMID_Secure_Adblock_Menu_Clean_History");
        EMID_Secure_Adblock_INTO_Setting = new EModelID(1233, 26297, "EMID_Secure_Adblock_INTO_Setting");
        EMID_Secure_Adblock_INTO_Setting_Notification_Service = new EModelID(1234, 26298, "EMID_Secure_Adblock_INTO_Setting_Notification_Service");
        EMID_Secure_Adblock_Report_AdApplication = new EModelID(1235, 26299, "EMID_Secure_Adblock_Report_AdApplication");
        EMID_Secure_Adblock_Notify_Times = new EModelID(1236, 26300, "EMID_Secure_Adblock_Notify_Times");
        // The Before/After memory-percent pair uses adjacent values, 1237/26301 and 1238/26302.
        // Code that pairs them by number can rely on After being exactly one above Before in both
        // sequences.
        EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent = new EModelID(1237, 26301, "EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent");
        EMID_Secure_After_OneKeyAnaly_UseMemory_Percent = new EModelID(1238, 26302, "EMID_Secure_After_OneKeyAnaly_UseMemory_Percent");
        EMID_Secure_SETTINGS_Open_DeskAssist = new EModelID(1239, 26303, "EMID_Secure_SETTINGS_Open_DeskAssist");
        EMID_Secure_SETTINGS_Close_DeskAssist = new EModelID(1240, 26304, "EMID_Secure_SETTINGS_Close_DeskAssist");
        EMID_Secure_SETTINGS_DeskAssist_NumStyle = new EModelID(1241, 26305, "EMID_Secure_SETTINGS_DeskAssist_NumStyle");
        EMID_Secure_SETTINGS_DeskAssist_RocketStyle = new EModelID(1242, 26306, "EMID_Secure_SETTINGS_DeskAssist_RocketStyle");
        EMID_Secure_WebsiteRemind_RemindWindow_IKnow = new EModelID(1243, 26307, "EMID_Secure_WebsiteRemind_RemindWindow_IKnow");
        EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind = new EModelID(1244, 26308, "EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind");
        // The WebsiteRemind settings entries run 1245 to 1247, with Open_Or_Close first and then
        // Keep_Open and Keep_Close. The two RemindWindow entries just above hold 1243 and 1244.
        EMID_Secure_SETTINGS_WebsiteRemind_Open_Or_Close = new EModelID(1245, 26309, "EMID_Secure_SETTINGS_WebsiteRemind_Open_Or_Close");
        EMID_Secure_SETTINGS_WebsiteRemind_Keep_Open = new EModelID(1246, 26310, "EMID_Secure_SETTINGS_WebsiteRemind_Keep_Open");
        EMID_Secure_SETTINGS_WebsiteRemind_Keep_Close = new EModelID(1247, 26311, "EMID_Secure_SETTINGS_WebsiteRemind_Keep_Close");
        EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right = new EModelID(1248, 26312, "EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right");
        EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right = new EModelID(1249, 26313, "EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right");
        EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = new EModelID(1250, 26314, "EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right");
        // This is the last assignment and holds the highest values in both sequences, 1251 and
        // 26315. A count of entries therefore equals 1251 - 1141 + 1 = 111, which also matches the
        // number of declared fields.
        EMID_Secure_BLOCK_SMS_Report_Single_Message = new EModelID(1251, 26315, "EMID_Secure_BLOCK_SMS_Report_Single_Message");
    }
}
