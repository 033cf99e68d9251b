package torrovik;

/**
 * Holds only public int constants and declares no constructor, so the default constructor stays
 * public while final stops subclassing. Every field is a compile-time constant, so javac copies
 * its value into each class that reads it. Changing a number here therefore reaches other classes
 * only when they are recompiled too. Every value is distinct and lies between 10001 and 10700. Two
 * of them can sit as case labels in one switch only because they differ, and a reused value would
 * make that switch fail to compile.
 */
final public class EModelID {
    /**
     * Declaration order does not follow numeric order, so the whole list has to be scanned to
     * check whether a value is free. For example, 10001 appears nine lines below 10117.
     */
    public static final int _EMID_PhoneBook_Filter_MsgList_Single_Recipient = 10117;
    public static final int _EMID_PhoneBook_Filter_MsgList_Group_Chat = 10118;
    public static final int _EMID_PhoneBook_First_Boot = 10099;
    public static final int _EMID_PhoneBook_Friend_List_Update = 10004;
    public static final int _EMID_PhoneBook_Friend_Search = 10008;
    public static final int _EMID_PhoneBook_Friend_Switch = 10002;
    public static final int _EMID_PhoneBook_IP_Call_Out = 10015;
    public static final int _EMID_PhoneBook_IP_Call_Out_Success = 10171;
    public static final int _EMID_PhoneBook_Iap = 10028;
    /**
     * This is the smallest value in the class.
     */
    public static final int _EMID_PhoneBook_Install_Not_Active = 10001;
    public static final int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
    /**
     * At 10594, this is far from the other Receive_Bigpicture values (10397 and 10398) declared
     * further down.
     */
    public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;
    public static final int _EMID_PhoneBook_Receive_MMS = 10014;
    public static final int _EMID_PhoneBook_Receive_Message = 10012;
    public static final int _EMID_PhoneBook_Reconnect = 10021;
    public static final int _EMID_PhoneBook_Recent_Into_Contactdetail = 10654;
    /**
     * Its partner _EMID_PhoneBook_Is_Status_Close_Qxin_Network is the next number, 10134, but is
     * declared much further down.
     */
    public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
    public static final int _EMID_PhoneBook_One_Key_Call = 10061;
    public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
    public static final int _EMID_PhoneBook_Login_Count = 10319;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;
    public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197;
    public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
    public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194;
    public static final int _EMID_PhoneBook_Quter_AddFriend_Count = 10193;
    public static final int _EMID_PhoneBook_Get_VerifyCode_Count = 10191;
    public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;
    public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;
    /**
     * This block is not in numeric order: Register_Auto_Total is 10037, yet it is declared after
     * 10038 and 10039 and before 10040.
     */
    public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
    public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038;
    public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039;
    public static final int _EMID_PhoneBook_Register_Auto_Total = 10037;
    public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040;
    public static final int _EMID_PhoneBook_Register_Manual_Total = 10041;
    public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042;
    /**
     * _EMID_PhoneBook_Intercept_Switch_Use_On_Info, declared much later, takes the next number,
     * 10561.
     */
    public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;
    public static final int _EMID_PhoneBook_Intercept_Enter = 10044;
    public static final int _EMID_PhoneBook_Intercept_Add_BlackList = 10045;
    public static final int _EMID_PhoneBook_Intercept_Add_WhiteList = 10046;
    public static final int _EMID_PhoneBook_Intercept_Block_Sms = 10047;
    public static final int _EMID_PhoneBook_Intercept_Block_Call = 10048;
    public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
    public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
    /**
     * These seven NumberLocation constants run 10065 through 10071 with no gap, in the same order
     * as declared.
     */
    public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;
    public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034;
    public static final int _EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = 10484;
    public static final int _EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = 10485;
    public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344;
    public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345;
    public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451;
    public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449;
    public static final int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477;
    public static final int _EMID_PhoneBook_QQ_To_Store = 10454;
    public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;
    public static final int _EMID_PhoneBook_IP_Call_Out_Tiles_Set = 10452;
    public static final int _EMID_PhoneBook_Ios4_Info = 10443;
    public static final int _EMID_PhoneBook_Ios5_Info = 10444;
    public static final int _EMID_PhoneBook_Group_Editor = 10092;
    public static final int _EMID_PhoneBook_Group_Switch = 10091;
    public static final int _EMID_PhoneBook_Multi_SMS = 10088;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;
    public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
    public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;
    public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402;
    public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368;
    public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473;
    public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;
    public static final int _EMID_PhoneBook_QuickRely_Select = 10360;
    public static final int _EMID_PhoneBook_QuickRely_Add = 10361;
    public static final int _EMID_PhoneBook_New_Sms = 10463;
    public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;
    public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;
    public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed = 10470;
    public static final int _EMID_PhoneBook_Had_set_Sms_Center = 10422;
    public static final int _EMID_PhoneBook_Forward_MMs = 10423;
    public static final int _EMID_PhoneBook_Forward_Qxin = 10424;
    /**
     * The CheckLogin failure codes cover 10307 to 10316 with no gap. The first two are declared
     * out of numeric order (10308 before 10307).
     */
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_No_IdInfo = 10308;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_QxinContext_Stop = 10307;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsChecking = 10309;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_InSeconds = 10310;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UnRegisted = 10311;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_IsNeedRelogin = 10312;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_NetworkBad = 10313;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_CSLogin = 10314;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_UdSKey = 10315;
    public static final int _EMID_PhoneBook_Qxin_CheckLogin_Failed_Connect = 10316;
    public static final int _EMID_PhoneBook_Forgot_Password_Count = 10317;
    public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;
    /**
     * The send codes are 10125 to 10130, but they are declared as 10125, 10128, 10126, 10127,
     * 10130, 10129.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125;
    public static final int _EMID_PhoneBook_Qxin_Send_Contact = 10128;
    public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126;
    public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127;
    public static final int _EMID_PhoneBook_Qxin_Send_Graffiti = 10130;
    public static final int _EMID_PhoneBook_Qxin_Send_Nickname = 10129;
    /**
     * The four failure codes cover 10228 to 10231, with 10229 declared before 10228.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Picture_Failed = 10229;
    public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228;
    public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230;
    public static final int _EMID_PhoneBook_Qxin_Send_Graffiti_Failed = 10231;
    /**
     * This is 10134, one above _EMID_PhoneBook_Is_Status_Open_Qxin_Network (10133).
     */
    public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
    public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
    public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;
    public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
    public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287;
    public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
    /**
     * The failure codes 10266 to 10270 run in order, but the last one, UploadAvataData, is 10306
     * and not 10271.
     */
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;
    /**
     * _EMID_PhoneBook_Qxin_Set_Signature is 10304 and its failure codes 10263 to 10265 lie below
     * it, the reverse of the SelfUserInfo block above, where the base 10305 also sits above its
     * failures.
     */
    public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
    public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174;
    public static final int _EMID_PhoneBook_Lettertiles_Search = 10168;
    public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;
    public static final int _EMID_PhoneBook_Group_Member_Delete_Count = 10628;
    public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;
    public static final int _EMID_PhoneBook_Message_send_Qiezi_Count = 10620;
    public static final int _EMID_PhoneBook_GroupMember_Ring = 10097;
    public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
    public static final int _EMID_PhoneBook_Other_Sync_SMS_Count = 10226;
    public static final int _EMID_PhoneBook_Other_View_Quter_Count = 10227;
    public static final int _EMID_PhoneBook_Other_Import_From_SIM_Count = 10225;
    public static final int _EMID_PhoneBook_Other_Share_To_Facebook_Count = 10224;
    public static final int _EMID_PhoneBook_Group_Quit_Count = 10624;
    public static final int _EMID_PhoneBook_Group_Sort_Success = 10514;
    public static final int _EMID_PhoneBook_Group_Tiles_Set = 10447;
    public static final int _EMID_PhoneBook_Group_List_Create_Count = 10622;
    public static final int _EMID_PhoneBook_Group_Member_Add_Count = 10627;
    public static final int _EMID_PhoneBook_Group_Member_Count = 10626;
    public static final int _EMID_PhoneBook_Group_Edit_Topic_Count = 10625;
    public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;
    public static final int _EMID_PhoneBook_Members_Management = 10093;
    public static final int _EMID_PhoneBook_GroupMember_Manager_Tab_Select = 10096;
    public static final int _EMID_PhoneBook_GroupMember_Manager = 10095;
    public static final int _EMID_PhoneBook_Group_Chats_Create_Count = 10623;
    /**
     * These six Group constants cover 10111 to 10116, each Enter one below its Complete, but they
     * are declared as 10111, 10112, 10116, 10114, 10115, 10113.
     */
    public static final int _EMID_PhoneBook_GroupCreate_Enter = 10111;
    public static final int _EMID_PhoneBook_GroupCreate_Complete = 10112;
    public static final int _EMID_PhoneBook_GroupRename_Complete = 10116;
    public static final int _EMID_PhoneBook_GroupDelete_Complete = 10114;
    public static final int _EMID_PhoneBook_GroupRename_Enter = 10115;
    public static final int _EMID_PhoneBook_GroupDelete_Enter = 10113;
    public static final int _EMID_PhoneBook_Group_Open_Grouplist_Delete_Count = 10671;
    public static final int _EMID_PhoneBook_Group_Open_Quterlist_Delete_Count = 10670;
    /**
     * The eight Timemsg constants run 10629 through 10636 in declaration order with no gap.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Shake = 10629;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Settime = 10630;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Voice_Sucess = 10631;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Text_Sucess = 10632;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Pic_Sucess = 10633;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Funny_Sucess = 10634;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Failed = 10635;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Sucess = 10636;
    public static final int _EMID_PhoneBook_Location_Tip_Click = 10639;
    public static final int _EMID_PhoneBook_Into_Intercept = 10553;
    public static final int _EMID_PhoneBook_Into_Intercept_To_Cydia_Click = 10640;
    public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
    public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
    public static final int _EMID_PhoneBook_Import_Brithday_Click = 10614;
    public static final int _EMID_PhoneBook_QQ_Login = 10605;
    public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
    public static final int _EMID_PhoneBook_Qxin_Send_Voice_Menu = 10490;
    public static final int _EMID_PhoneBook_Qxin_Send_Voice_Mic = 10489;
    public static final int _EMID_PhoneBook_Qxin_Voice_Mic_Click = 10491;
    public static final int _EMID_PhoneBook_Open_Invite_list = 10494;
    public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492;
    public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493;
    public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495;
    public static final int _EMID_PhoneBook_Invite_Attention_By_Sms_Count = 10678;
    public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
    public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
    public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
    public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
    public static final int _EMID_PhoneBook_Message_Resend_Message_Count = 10217;
    public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
    public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
    public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
    public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
    public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
    public static final int _EMID_PhoneBook_Message_handset_Count = 10434;
    public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;
    public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
    public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;
    public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;
    public static final int _EMID_PhoneBook_Register_back_Count = 10323;
    public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
    public static final int _EMID_PhoneBook_Message_Save_Card_Count = 10218;
    public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
    public static final int _EMID_PhoneBook_Message_Send_Paste_Count = 10220;
    public static final int _EMID_PhoneBook_Message_Send_Copy_Count = 10219;
    public static final int _EMID_PhoneBook_Network_Settings = 10509;
    public static final int _EMID_PhoneBook_Friend_Verification_On = 10507;
    public static final int _EMID_PhoneBook_Friend_Verification_Off = 10508;
    public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;
    public static final int _EMID_PhoneBook_Friend_Request_Send_Count = 10500;
    public static final int _EMID_PhoneBook_Friend_Msg_Block_Count = 10499;
    public static final int _EMID_PhoneBook_Friend_Request_Block_Count = 10498;
    public static final int _EMID_PhoneBook_Friend_Delete_Count = 10497;
    public static final int _EMID_PhoneBook_Find_Add_Friend_Count = 10222;
    public static final int _EMID_PhoneBook_Find_Open_List_Count = 10221;
    public static final int _EMID_PhoneBook_Find_Search_Count = 10223;
    public static final int _EMID_PhoneBook_Find_Friend_Add = 10341;
    public static final int _EMID_PhoneBook_Find_Friend_Exchange = 10342;
    public static final int _EMID_PhoneBook_Filter_Sms = 10584;
    public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581;
    public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582;
    /**
     * The Bigpicture values 10397 and 10398 directly follow the four Smallpicture values 10393 to
     * 10396, which are declared after them.
     */
    public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397;
    public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398;
    /**
     * The four timing buckets run In2s = 10393, In5s = 10394, In10s = 10395 and Exceed10s = 10396,
     * one number per bucket in declared order.
     */
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396;
    /**
     * These four values descend as declared, from 10695 down to 10692. The
     * ServerListIp_To_DomainNameIp constant after them is 10696, the highest of the five.
     */
    public static final int _EMID_PhoneBook_Network_DomainNameIp8080_Failed = 10695;
    public static final int _EMID_PhoneBook_Network_DomainNameIp14000_Failed = 10694;
    public static final int _EMID_PhoneBook_Network_ServerListIp8080_Failed = 10693;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Failed = 10692;
    public static final int _EMID_PhoneBook_Network_ServerListIp_To_DomainNameIp = 10696;
    /**
     * These three Fetch_MyUserinfo codes cover 10689 to 10691, with No_Network declared last but
     * numbered lowest.
     */
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_Not_Logined = 10690;
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Response = 10691;
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Network = 10689;
    /**
     * The Send_Failed codes repeat the same pattern, with No_Network at 10697 below Not_Logined at
     * 10698 and No_Response at 10699.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_Not_Logined = 10698;
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Response = 10699;
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Network = 10697;
    /**
     * At 10700, this is the largest value in the class.
     */
    public static final int _EMID_PhoneBook_Password_ScreenSms_Set_On_Info = 10700;
    public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
}
