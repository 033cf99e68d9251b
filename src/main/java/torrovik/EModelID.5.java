package torrovik;

/**
 * Each constant is a static final instance created once, in textual order, when the class is first
 * initialized. The class is final, so no subclass can add further constants. Every entry passes
 * two ints and a string. In all 128 entries shown, no two constants share either int.
 */
public final class EModelID {
	/**
	 * The string argument repeats the field name exactly in every entry, so a renamed field needs
	 * its string changed too. In this first block the first int starts at 773 and the second at
	 * 20068, and both rise by one per line. The block ends at 795 and 20090, which is 23 entries.
	 */
	public static final EModelID EMID_Secure_UnInstallation = new EModelID(773, 20068, "EMID_Secure_UnInstallation");
	public static final EModelID EMID_Secure_Battery_Management_Entrance = new EModelID(774, 20069, "EMID_Secure_Battery_Management_Entrance");
	public static final EModelID EMID_Secure_Battery_Management_Inuse = new EModelID(775, 20070, "EMID_Secure_Battery_Management_Inuse");
	public static final EModelID EMID_Secure_Enter_Options = new EModelID(776, 20071, "EMID_Secure_Enter_Options");
	public static final EModelID EMID_Secure_Enter_Qqpim = new EModelID(777, 20072, "EMID_Secure_Enter_Qqpim");
	public static final EModelID EMID_Secure_Upload_Data = new EModelID(778, 20073, "EMID_Secure_Upload_Data");
	public static final EModelID EMID_Secure_Download_Data = new EModelID(779, 20074, "EMID_Secure_Download_Data");
	public static final EModelID EMID_Secure_Enter_Traffic_Manager = new EModelID(780, 20075, "EMID_Secure_Enter_Traffic_Manager");
	public static final EModelID EMID_Secure_Enter_Necessary_Soft = new EModelID(781, 20076, "EMID_Secure_Enter_Necessary_Soft");
	public static final EModelID EMID_Secure_Enter_Best_Soft = new EModelID(782, 20077, "EMID_Secure_Enter_Best_Soft");
	public static final EModelID EMID_Secure_Enter_Download_Manager = new EModelID(783, 20078, "EMID_Secure_Enter_Download_Manager");
	public static final EModelID EMID_Secure_Enter_Install_Manager = new EModelID(784, 20079, "EMID_Secure_Enter_Install_Manager");
	public static final EModelID EMID_Secure_Enter_Tools = new EModelID(785, 20080, "EMID_Secure_Enter_Tools");
	public static final EModelID EMID_Secure_Enter_Time_Update = new EModelID(786, 20081, "EMID_Secure_Enter_Time_Update");
	public static final EModelID EMID_Secure_Start_Time_Update = new EModelID(787, 20082, "EMID_Secure_Start_Time_Update");
	public static final EModelID EMID_Secure_Enter_Cost_Scan = new EModelID(788, 20083, "EMID_Secure_Enter_Cost_Scan");
	public static final EModelID EMID_Secure_Seek_Number_Address = new EModelID(789, 20084, "EMID_Secure_Seek_Number_Address");
	public static final EModelID EMID_Secure_Seek_Common_Number = new EModelID(790, 20085, "EMID_Secure_Seek_Common_Number");
	public static final EModelID EMID_Secure_Start_IP_Call = new EModelID(791, 20086, "EMID_Secure_Start_IP_Call");
	public static final EModelID EMID_Secure_Enter_Boot_Speed = new EModelID(792, 20087, "EMID_Secure_Enter_Boot_Speed");
	public static final EModelID EMID_Secure_Start_Fast_Restart = new EModelID(793, 20088, "EMID_Secure_Start_Fast_Restart");
	public static final EModelID EMID_Secure_Try_Mobile_Token = new EModelID(794, 20089, "EMID_Secure_Try_Mobile_Token");
	public static final EModelID EMID_Secure_Start_Mobile_Token = new EModelID(795, 20090, "EMID_Secure_Start_Mobile_Token");
	
	/**
	 * From here the second int restarts at 25000, while the first int carries on at 796 with no
	 * gap. So the two ints are not a fixed distance apart across the class. Before this line the
	 * gap is 20068 - 773 = 19295, and from this line on it is 25000 - 796 = 24204. Code that
	 * derives one int from the other by a single offset would be wrong for one of the two blocks.
	 */
	public static final EModelID EMID_Secure_Clocking_Task_Entrance = new EModelID(796, 25000, "EMID_Secure_Clocking_Task_Entrance");
	public static final EModelID EMID_Secure_Clocking_Task_BlockMode = new EModelID(797, 25001, "EMID_Secure_Clocking_Task_BlockMode");
	public static final EModelID EMID_Secure_Clocking_Task_ProfileMode = new EModelID(798, 25002, "EMID_Secure_Clocking_Task_ProfileMode");
	public static final EModelID EMID_Secure_Clocking_Task_PowerDown = new EModelID(799, 25003, "EMID_Secure_Clocking_Task_PowerDown");
	/**
	 * This and the next two entries share the QQPim prefix, but their ints keep counting in the
	 * same sequence as the Secure entries around them. The prefix does not start a separate range.
	 */
	public static final EModelID EMID_QQPim_Enter_FileManageMent = new EModelID(800, 25004, "EMID_QQPim_Enter_FileManageMent");
	public static final EModelID EMID_QQPim_Enter_FileClassification = new EModelID(801, 25005, "EMID_QQPim_Enter_FileClassification");
	public static final EModelID EMID_QQPim_Enter_FileDirectory = new EModelID(802, 25006, "EMID_QQPim_Enter_FileDirectory");
	/**
	 * The Symbian-suffixed entries begin here at 803/25007 and share one continuous range with the
	 * unsuffixed entries, so the suffix alone does not mark a range of values.
	 */
	public static final EModelID EMID_Secure_Dowload_Soft_Symbian = new EModelID(803, 25007, "EMID_Secure_Dowload_Soft_Symbian");
	public static final EModelID EMID_Secure_Use_Location_Search_Symbian = new EModelID(804, 25008, "EMID_Secure_Use_Location_Search_Symbian");
	public static final EModelID EMID_Secure_Change_Block_Mode_Symbian = new EModelID(805, 25009, "EMID_Secure_Change_Block_Mode_Symbian");
	public static final EModelID EMID_Secure_Update_Virus_Base_Symbian = new EModelID(806, 25010, "EMID_Secure_Update_Virus_Base_Symbian");
	public static final EModelID EMID_Secure_Start_Scan_Symbian = new EModelID(807, 25011, "EMID_Secure_Start_Scan_Symbian");
	public static final EModelID EMID_Secure_Read_Block_Record_Symbian = new EModelID(808, 25012, "EMID_Secure_Read_Block_Record_Symbian");
	public static final EModelID EMID_Secure_Enter_Private_Space_Symbian = new EModelID(809, 25013, "EMID_Secure_Enter_Private_Space_Symbian");
	public static final EModelID EMID_Secure_Enter_Soft_Manager_Symbian = new EModelID(810, 25014, "EMID_Secure_Enter_Soft_Manager_Symbian");
	public static final EModelID EMID_Secure_Enter_Speedup_Memory_Symbian = new EModelID(811, 25015, "EMID_Secure_Enter_Speedup_Memory_Symbian");
	public static final EModelID EMID_Secure_Enter_ScanVirus_Symbian = new EModelID(812, 25016, "EMID_Secure_Enter_ScanVirus_Symbian");
	public static final EModelID EMID_Secure_Enter_Examination_Symbian = new EModelID(813, 25017, "EMID_Secure_Enter_Examination_Symbian");
	public static final EModelID EMID_Secure_Block_Manager_Symbian = new EModelID(814, 25018, "EMID_Secure_Block_Manager_Symbian");
	public static final EModelID EMID_Secure_Enter_Phone_Speedup_Symbian = new EModelID(815, 25019, "EMID_Secure_Enter_Phone_Speedup_Symbian");
	public static final EModelID EMID_Secure_Scheduled_Tasks_Symbian = new EModelID(816, 25020, "EMID_Secure_Scheduled_Tasks_Symbian");
	public static final EModelID EMID_Secure_Safely_Dial_Symbian = new EModelID(817, 25021, "EMID_Secure_Safely_Dial_Symbian");
	public static final EModelID EMID_Secure_Cool_Game_Symbian = new EModelID(818, 25022, "EMID_Secure_Cool_Game_Symbian");
	
	/**
	 * The blank line above does not break either sequence. This entry follows 818/25022 with
	 * 819/25023, and both ints keep rising by one to the end of the class.
	 */
	public static final EModelID EMID_Secure_Installed_Software_Symbian = new EModelID(819, 25023, "EMID_Secure_Installed_Software_Symbian");
	public static final EModelID EMID_Secure_Start_CloudScan_Symbian = new EModelID(820, 25024, "EMID_Secure_Start_CloudScan_Symbian");
	public static final EModelID EMID_Secure_Start_FastScan_Symbian = new EModelID(821, 25025, "EMID_Secure_Start_FastScan_Symbian");
	public static final EModelID EMID_Secure_Enter_ConnectingNetAppList_Symbian = new EModelID(822, 25026, "EMID_Secure_Enter_ConnectingNetAppList_Symbian");
	public static final EModelID EMID_Secure_Enter_NetBlackWhiteList_Symbian = new EModelID(823, 25027, "EMID_Secure_Enter_NetBlackWhiteList_Symbian");
	public static final EModelID EMID_Secure_Enter_NetLogList_Symbian = new EModelID(824, 25028, "EMID_Secure_Enter_NetLogList_Symbian");
	public static final EModelID EMID_Secure_Enter_TrafficSetting_Symbian = new EModelID(825, 25029, "EMID_Secure_Enter_TrafficSetting_Symbian");
	public static final EModelID EMID_Secure_Enter_Setting_TrafficStatistic_Symbian = new EModelID(826, 25030, "EMID_Secure_Enter_Setting_TrafficStatistic_Symbian");
	public static final EModelID EMID_Secure_Enter_Setting_TrafficWidget_Symbian = new EModelID(827, 25031, "EMID_Secure_Enter_Setting_TrafficWidget_Symbian");
	public static final EModelID EMID_Secure_Enter_Setting_NetFireWall_Symbian = new EModelID(828, 25032, "EMID_Secure_Enter_Setting_NetFireWall_Symbian");
	public static final EModelID EMID_Secure_Finish_Examination_Symbian = new EModelID(829, 25033, "EMID_Secure_Finish_Examination_Symbian");
	public static final EModelID EMID_Secure_Start_Optimize_Symbian = new EModelID(830, 25034, "EMID_Secure_Start_Optimize_Symbian");
	public static final EModelID EMID_Secure_Finish_Optimize_Symbian = new EModelID(831, 25035, "EMID_Secure_Finish_Optimize_Symbian");
	public static final EModelID EMID_Secure_Enter_Black_List_Symbian = new EModelID(832, 25036, "EMID_Secure_Enter_Black_List_Symbian");
	public static final EModelID EMID_Secure_Enter_White_List_Symbian = new EModelID(833, 25037, "EMID_Secure_Enter_White_List_Symbian");
	public static final EModelID EMID_Secure_Enter_Block_Setting_Symbian = new EModelID(834, 25038, "EMID_Secure_Enter_Block_Setting_Symbian");
	public static final EModelID EMID_Secure_Finish_Speedup_Scan_Symbian = new EModelID(835, 25039, "EMID_Secure_Finish_Speedup_Scan_Symbian");
	public static final EModelID EMID_Secure_Start_Speedup_Symbian = new EModelID(836, 25040, "EMID_Secure_Start_Speedup_Symbian");
	public static final EModelID EMID_Secure_Finish_Speedup_Symbian = new EModelID(837, 25041, "EMID_Secure_Finish_Speedup_Symbian");
	public static final EModelID EMID_Secure_Enter_Speedup_Trash_Symbian = new EModelID(838, 25042, "EMID_Secure_Enter_Speedup_Trash_Symbian");
	public static final EModelID EMID_Secure_Enter_Speedup_Message_Symbian = new EModelID(839, 25043, "EMID_Secure_Enter_Speedup_Message_Symbian");
	public static final EModelID EMID_Secure_Install_Token_Symbian = new EModelID(840, 25044, "EMID_Secure_Install_Token_Symbian");
	public static final EModelID EMID_Secure_Open_Token_Symbian = new EModelID(841, 25045, "EMID_Secure_Open_Token_Symbian");
	public static final EModelID EMID_QQPim_Enter_FileManageMent_Symbian = new EModelID(842, 25046, "EMID_QQPim_Enter_FileManageMent_Symbian");
	public static final EModelID EMID_QQPim_Enter_FileClassification_Symbian = new EModelID(843, 25047, "EMID_QQPim_Enter_FileClassification_Symbian");
	public static final EModelID EMID_QQPim_Enter_FileDirectory_Symbian = new EModelID(844, 25048, "EMID_QQPim_Enter_FileDirectory_Symbian");
	public static final EModelID EMID_Secure_Anti_Steal_User_Guide_Symbian = new EModelID(845, 25049, "EMID_Secure_Anti_Steal_User_Guide_Symbian");
	public static final EModelID EMID_Secure_Anti_Steal_Setting_Symbian = new EModelID(846, 25050, "EMID_Secure_Anti_Steal_Setting_Symbian");
	public static final EModelID EMID_Secure_Remote_Operation_Symbian = new EModelID(847, 25051, "EMID_Secure_Remote_Operation_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Symbian = new EModelID(848, 25052, "EMID_Secure_Enter_My_Bonus_Symbian");
	public static final EModelID EMID_Secure_Select_Cloud_Update_Option_Symbian = new EModelID(849, 25053, "EMID_Secure_Select_Cloud_Update_Option_Symbian");
	public static final EModelID EMID_Secure_Cloud_Update_Check_Complete_Symbian = new EModelID(850, 25054, "EMID_Secure_Cloud_Update_Check_Complete_Symbian");
	public static final EModelID EMID_Secure_Select_OneKey_Cloud_Update_Symbian = new EModelID(851, 25055, "EMID_Secure_Select_OneKey_Cloud_Update_Symbian");
	public static final EModelID EMID_Secure_OneKey_Cloud_Update_Complete_Symbian = new EModelID(852, 25056, "EMID_Secure_OneKey_Cloud_Update_Complete_Symbian");
	public static final EModelID EMID_Secure_Select_SecurityService_Management_Symbian = new EModelID(853, 25057, "EMID_Secure_Select_SecurityService_Management_Symbian");
	public static final EModelID EMID_Secure_Select_Access_SecureNetWork_Symbian = new EModelID(854, 25058, "EMID_Secure_Select_Access_SecureNetWork_Symbian");
	public static final EModelID EMID_Secure_Select_Recommend_To_Friends_Symbian = new EModelID(855, 25059, "EMID_Secure_Select_Recommend_To_Friends_Symbian");
	public static final EModelID EMID_Secure_FastScan_Success_Symbian = new EModelID(856, 25060, "EMID_Secure_FastScan_Success_Symbian");
	public static final EModelID EMID_Secure_CloudScan_Success_Symbian = new EModelID(857, 25061, "EMID_Secure_CloudScan_Success_Symbian");
	public static final EModelID EMID_Secure_Scan_Success_Symbian = new EModelID(858, 25062, "EMID_Secure_Scan_Success_Symbian");
	public static final EModelID EMID_Secure_Update_Virus_Base_Success_Symbian = new EModelID(859, 25063, "EMID_Secure_Update_Virus_Base_Success_Symbian");
	public static final EModelID EMID_Secure_Start_Virus_Cleaner_Symbian = new EModelID(860, 25064, "EMID_Secure_Start_Virus_Cleaner_Symbian");
	public static final EModelID EMID_Secure_Finish_Virus_Cleaner_Symbian = new EModelID(861, 25065, "EMID_Secure_Finish_Virus_Cleaner_Symbian");
	public static final EModelID EMID_Secure_Start_Step_Optimize_Symbian = new EModelID(862, 25066, "EMID_Secure_Start_Step_Optimize_Symbian");
	public static final EModelID EMID_Secure_Finish_Step_Optimize_Symbian = new EModelID(863, 25067, "EMID_Secure_Finish_Step_Optimize_Symbian");
	public static final EModelID EMID_Secure_Enter_Battery_Save_Pattern_Symbian = new EModelID(864, 25068, "EMID_Secure_Enter_Battery_Save_Pattern_Symbian");	
	public static final EModelID EMID_Secure_Select_Battery_Save_Pattern_Standard_Symbian = new EModelID(865, 25069, "EMID_Secure_Select_Battery_Save_Pattern_Standard_Symbian");
	public static final EModelID EMID_Secure_Select_Battery_Save_Pattern_Close_Symbian = new EModelID(866, 25070, "EMID_Secure_Select_Battery_Save_Pattern_Close_Symbian");	
	public static final EModelID EMID_Secure_Enter_Battery_SelfSetting_Symbian = new EModelID(867, 25071, "EMID_Secure_Enter_Battery_SelfSetting_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Sign_In_Symbian = new EModelID(868, 25072, "EMID_Secure_Enter_My_Bonus_Sign_In_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Signed_In_Symbian = new EModelID(869, 25073, "EMID_Secure_Enter_My_Bonus_Signed_In_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_CompaignLatest_Symbian = new EModelID(870, 25074, "EMID_Secure_Enter_My_Bonus_CompaignLatest_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_BonusList_Symbian = new EModelID(871, 25075, "EMID_Secure_Enter_My_Bonus_BonusList_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Examination_Symbian = new EModelID(872, 25076, "EMID_Secure_Enter_My_Bonus_Examination_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_Cloud_Symbian = new EModelID(873, 25077, "EMID_Secure_Enter_My_Bonus_ScanVirus_Cloud_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Update_Cloud_Symbian = new EModelID(874, 25078, "EMID_Secure_Enter_My_Bonus_Update_Cloud_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_Fast_Symbian = new EModelID(875, 25079, "EMID_Secure_Enter_My_Bonus_ScanVirus_Fast_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_ScanVirus_All_Symbian = new EModelID(876, 25080, "EMID_Secure_Enter_My_Bonus_ScanVirus_All_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_UpSpeed_Symbian = new EModelID(877, 25081, "EMID_Secure_Enter_My_Bonus_UpSpeed_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Version_Update_Symbian = new EModelID(878, 25082, "EMID_Secure_Enter_My_Bonus_Version_Update_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Regulation_Symbian = new EModelID(879, 25083, "EMID_Secure_Enter_My_Bonus_Regulation_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Gifts_Symbian = new EModelID(880, 25084, "EMID_Secure_Enter_My_Bonus_Gifts_Symbian");
	public static final EModelID EMID_Secure_Close_Desktop_Widget_Symbian = new EModelID(881, 25085, "EMID_Secure_Close_Desktop_Widget_Symbian");
	public static final EModelID EMID_Secure_Open_Desktop_Widget_Symbian = new EModelID(882, 25086, "EMID_Secure_Open_Desktop_Widget_Symbian");
	public static final EModelID EMID_Secure_Enter_By_Widget_Left_Button_Symbian = new EModelID(883, 25087, "EMID_Secure_Enter_By_Widget_Left_Button_Symbian");
	public static final EModelID EMID_Secure_Enter_By_Widget_Right_Button_Symbian = new EModelID(884, 25088, "EMID_Secure_Enter_By_Widget_Right_Button_Symbian");
	public static final EModelID EMID_QQPim_Enter_UI_Process_Symbian = new EModelID(885, 25089, "EMID_QQPim_Enter_UI_Process_Symbian");
	public static final EModelID EMID_QQPim_Connect_By_User_Symbian = new EModelID(886, 25090, "EMID_QQPim_Connect_By_User_Symbian");
	public static final EModelID EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian = new EModelID(887, 25091, "EMID_Secure_Select_Battery_Save_Pattern_Long_Symbian");
	public static final EModelID EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian = new EModelID(888, 25092, "EMID_Secure_Select_Battery_Save_Pattern_Diy_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Success_Symbian = new EModelID(889, 25093, "EMID_Secure_Enter_My_Bonus_Success_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Upload_Records = new EModelID(890, 25094, "EMID_Secure_Enter_My_Bonus_Upload_Records");
	public static final EModelID EMID_Secure_Connect_By_User_Symbian = new EModelID(891, 25095, "EMID_Secure_Connect_By_User_Symbian");
	public static final EModelID EMID_Secure_Connected_By_User_Symbian = new EModelID(892, 25096, "EMID_Secure_Connected_By_User_Symbian");
	public static final EModelID EMID_Secure_Enter_Options_Exit_Symbian = new EModelID(893, 25097, "EMID_Secure_Enter_Options_Exit_Symbian"); 
	public static final EModelID EMID_Secure_Upgraded_By_User_Symbian = new EModelID(894, 25098, "EMID_Secure_Upgraded_By_User_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Download_Software_Symbian = new EModelID(895, 25099, "EMID_Secure_Enter_My_Bonus_Download_Software_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Setting_Symbian = new EModelID(896, 25100, "EMID_Secure_Enter_My_Bonus_Setting_Symbian");
	public static final EModelID EMID_Secure_Upload_Setting_Symbian = new EModelID(897, 25101, "EMID_Secure_Upload_Setting_Symbian");
	public static final EModelID EMID_Secure_Download_Setting_Symbian = new EModelID(898, 25102, "EMID_Secure_Download_Setting_Symbian");
	public static final EModelID EMID_Secure_Enter_Anti_Eavesdrop_Symbian = new EModelID(899, 25103, "EMID_Secure_Enter_Anti_Eavesdrop_Symbian");
	/**
	 * This is the highest entry in both sequences: 900, and 25104. From 796/25000 both have risen
	 * by 104. An entry added after this one keeps both sequences unbroken and free of repeats only
	 * if it takes 901 and 25105. Inserting a line mid-list without renumbering the entries below
	 * it would produce two constants with the same ints.
	 */
	public static final EModelID EMID_Secure_Enter_VipArea_Symbian = new EModelID(900, 25104, "EMID_Secure_Enter_VipArea_Symbian");
};
