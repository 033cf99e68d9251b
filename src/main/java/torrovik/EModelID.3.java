package torrovik;

// Integer event identifiers for the QQPim and Secure statistics features.
public final class EModelID {
    // QQPim
    public final static int _EMID_QQPim_MainSyncButton_Push					= 30051; //进入首次同步时长
    /**
     * Each constant is a compile-time constant, so javac copies its value into every class that
     * reads it. After changing a value, every class that uses it must be recompiled, or it keeps
     * the old number.
     */
    public final static int _EMID_QQPim_TimelineButton_Push					= 30022; //进入时光机时长
    public final static int _EMID_QQPim_RecycleBin_Search                   = 30023; //回收站搜索次数
    public final static int _EMID_QQPim_Timeline_Restore                    = 30024; //时光机恢复按钮
    public final static int _EMID_QQPim_RecycleBin_Restore                  = 30025; //回收站恢复按钮
    public final static int _EMID_QQPim_SoftLock_Open                       = 30057; //软件锁开启
    public final static int _EMID_QQPim_SoftLock_Close                      = 30058; //软件锁关闭
    public final static int _EMID_QQPim_SoftLock_Modify                     = 30059; //软件锁修改密码
    public final static int _EMID_QQPim_Sms_Backup_Custom                   = 30060; //短信自定义备份
    public final static int _EMID_QQPim_Sms_Backup_All                      = 30061; //短信立即备份
    public final static int _EMID_QQPim_Sms_Restore_All                     = 30062; //短信恢复
    public final static int _EMID_QQPim_PackedTxl_Package_All               = 30063; //离线加密通讯录打包一键
    public final static int _EMID_QQPim_PackedTxl_Package_Group             = 30064; //离线加密通讯录打包分组
    public final static int _EMID_QQPim_PackedTxl_Package_Person            = 30065; //离线加密通讯录打包个人
    public final static int _EMID_QQPim_PackedTxl_PushButton_Email          = 30066; //离线加密通讯录推送按钮(EMAIL)
    public final static int _EMID_QQPim_PackedTxl_PushButton_Winxin         = 30067; //离线加密通讯录推送按钮(WINXIN)
    public final static int _EMID_QQPim_PackedTxl_PushButton_Other          = 30068; //离线加密通讯录推送按钮(OTHER)
    public final static int _EMID_QQPim_PackedTxl_SendBy_Email              = 30069; //离线加密通讯录导出(EMAIL)
    public final static int _EMID_QQPim_PackedTxl_SendBy_Winxin             = 30070; //离线加密通讯录导出(WINXIN)
    public final static int _EMID_QQPim_PackedTxl_RequstFrom_Winxin         = 30071; //离线加密通讯录请求(WINXIN)
    public final static int _EMID_QQPim_PackedTxl_ReceiveFrom_Winxin        = 30072; //离线加密通讯录接收(WINXIN)
    public final static int _EMID_QQPim_PackedTxl_ReceiveFrom_Other         = 30073; //离线加密通讯录接收(non-WINXIN)
    public final static int _EMID_QQPim_PackedTxl_ImportFrom_Winxin         = 30074; //离线加密通讯录导入(WINXIN)
    public final static int _EMID_QQPim_PackedTxl_ImportFrom_Other          = 30075; //离线加密通讯录导入(non-WINXIN)
    /**
     * Declaration order is not numeric order here: 30078 comes before 30076 and 30077, and the
     * group as a whole starts at 30051 and then drops to 30022. Only the values matter, so check
     * the whole group for a value before reusing it.
     */
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQWEIXIN_COUNT        = 30078; // 从微信导航的次数
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQPB_COUNT            = 30076; // 从QQ通讯录导航的次数
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQSECURE_COUNT        = 30077; // 从QQ手机管家导航的次数
    
    /**
     * Backup and recover use the same kind order (contacts, call log, SMS, software), so each
     * recover ID is its backup ID plus 4. For example, contacts backup 30008 maps to contacts
     * recover 30012.
     */
    public final static int _EMID_QQPim_Local_Backup_Contacts               = 30008; //本地备份联系人
    public final static int _EMID_QQPim_Local_Backup_Calllog                = 30009; //本地备份通话
    public final static int _EMID_QQPim_Local_Backup_Sms                    = 30010; //本地备份短信
    public final static int _EMID_QQPim_Local_Backup_Software               = 30011; //本地备份软件
    public final static int _EMID_QQPim_Local_Recover_Contacts              = 30012; //本地恢复联系人
    public final static int _EMID_QQPim_Local_Recover_Calllog               = 30013; //本地恢复通话
    public final static int _EMID_QQPim_Local_Recover_Sms                   = 30014; //本地恢复短信
    public final static int _EMID_QQPim_Local_Recover_Software              = 30015; //本地恢复软件
    // 本地恢复：在本地无备份的情况下进行恢复的次数
    public final static int _EMID_QQPim_Local_Recover_Contacts_WhenLocal0   = 30016; //本地恢复联系人
    /**
     * The no-local-backup recover IDs keep that kind order again, each 4 above the plain recover
     * ID. For example, call-log recover 30013 maps to 30017.
     */
    public final static int _EMID_QQPim_Local_Recover_Calllog_WhenLocal0    = 30017; //本地恢复通话
    public final static int _EMID_QQPim_Local_Recover_Sms_WhenLocal0        = 30018; //本地恢复短信
    public final static int _EMID_QQPim_Local_Recover_Software_WhenLocal0   = 30019; //本地恢复软件
    /**
     * 30042 falls inside the 30038 to 30050 run declared further down, so that run has no free
     * values even though this line stands apart from it.
     */
    public final static int _EMID_QQPim_FirstRun_GotoFAQ                    = 30042; //首次运行点击FAQ
    /**
     * These IDs sit in 25xxx, not with the other QQPim IDs in 30xxx. The Symbian ones share the
     * 25xxx range with QQSecure Symbian IDs such as 25018, 25049 and 25050. So the numeric range
     * alone does not say which group an ID belongs to.
     */
    public final static int _EMID_QQPim_Enter_FileManageMent                = 25004; //文件管理功能进入
    public final static int _EMID_QQPim_Enter_FileDirectory                 = 25006; //文件目录结构功能进入
    public final static int _EMID_QQPim_Enter_FileManageMent_Symbian		  = 25046;
    public final static int _EMID_QQPim_Enter_FileDirectory_Symbian		  = 25048;
    public final static int _EMID_QQPim_Enter_UI_Process_Symbian			  = 25089;
    
    public final static int _EMID_QQPim_LOGIN_RESULT						      = 30038;
    public final static int _EMID_QQPim_QQPimPwd_RESULT							      = 30039;
    public final static int _EMID_QQPim_INIT_RESULT							      = 30040;
    public final static int _EMID_QQPim_SIM_IMPORT							      = 30041;
    public final static int _EMID_QQPim_FirstSync_Merge						      = 30043;
    public final static int _EMID_QQPim_FirstSync_OnlyLocal					      = 30044;
    public final static int _EMID_QQPim_FirstSync_OnlyCloud					      = 30045;
    public final static int _EMID_QQPim_Sync_Main_Result					      = 30046;
    public final static int _EMID_QQPim_Sync_First_Result					      = 30047;
    public final static int _EMID_QQPim_Sync_Timeline_Result				      = 30048;
    public final static int _EMID_QQPim_Sync_LocalRollback_Result			      = 30049;
    public final static int _EMID_QQPim_Sync_RecycleBin_Result				      = 30050;
    
    /**
     * The restore results for contacts, changed contacts, SMS, call log, bookmark and software
     * take the contiguous run 30032 to 30037. The picture IDs 30053 and 30055 lie outside it, and
     * 30054 is not declared in this file.
     */
    public final static int _EMID_QQPim_RESTORE_ALL_CONTACT_RESULT					= 30032;
    public final static int _EMID_QQPim_RESTORE_CHANGE_CONTACT_RESULT				= 30033;
    public final static int _EMID_QQPim_RESTORE_SMS_RESULT						    = 30034;
    public final static int _EMID_QQPim_RESTORE_CALLLOG_RESULT				        = 30035;
    public final static int _EMID_QQPim_RESTORE_BOOKMARK_RESULT						= 30036;
    public final static int _EMID_QQPim_RESTORE_SOFTWARE_RESULT						= 30037;
    public final static int _EMID_QQPim_RESTORE_PICTURES							= 30053;
    public final static int _EMID_QQPim_RESTORE_PICTURES_RESULT						= 30055;
    /**
     * This equals one more than the highest 30xxx ID declared in this group (30078). Keeping that
     * relation when adding an ID, by taking this value and moving this constant up, prevents a
     * value from being used twice.
     */
    public final static int _EMID_QQPim_Use_End												 = 30079;
    /**
     * 39998 lies far above the 30xxx IDs and below SecureJB_Begin (40000), so it cannot meet
     * either the QQPim IDs that grow from Use_End or the SecureJB range.
     */
    public final static int _EMID_QQPim_Using 										 = 39998;
    // QQPim
    
    // 静默监控
    public final static int _EMID_SecureJB_Begin                                             = 40000;
    /**
     * Begin (40000) and End (49999) bound the SecureJB range. The first event ID is 40001, so
     * Begin itself is not an event. Using, at 49998, sits just below End, well clear of the event
     * IDs, which currently stop at 40084.
     */
    public final static int _EMID_SecureJB_Using 										     = 49998;
    public final static int _EMID_SecureJB_New_Enter_App								     = 40001;// 进入QQ手机管家
    public final static int _EMID_SecureJB_New_Enter_Traffic_Tab						     = 40002;// 流量监控功能页面 数据流量
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_Tab					 = 40003;// 手机优化加速功能
    public final static int _EMID_SecureJB_New_Enter_Blocking_Tab						     = 40004;// 拦截功能
    public final static int _EMID_SecureJB_New_Enter_More_Tab							     = 40005;// 更多功能
    public final static int _EMID_SecureJB_New_Click_Traffic_NetFireWall					 = 40006;// 流量监控网络防火墙(入口)
    public final static int _EMID_SecureJB_New_Enable_NetFireWall_App					     = 40007;// 启用应用网络防火墙
    /**
     * 40070 and 40071 are declared here, out of sequence, but numbered after 40069. New SecureJB
     * IDs take the next number after the highest in use, not a number chosen by their position in
     * this list.
     */
    public final static int _EMID_SecureJB_Blocked_SMS_Restore					     		 = 40070;// 恢复误拦截短信
    public final static int _EMID_SecureJB_Blocked_WhiteList_Add_From_BlockedList			 = 40071;// 从被拦截名单中添加白名单
    public final static int _EMID_SecureJB_New_Click_Traffic_Detail						     = 40008;// 流量监控详情页面数据统计
    public final static int _EMID_SecureJB_New_Click_Traffic_SMSQuery					     = 40009;// 流量监控详情页面短信查询
    public final static int _EMID_SecureJB_New_Change_Traffic_TrafficUsed					 = 40010;// 流量监控详情页面滑动改变流量已经使用量
    public final static int _EMID_SecureJB_New_Click_Traffic_SMSCheckButton					 = 40011;// 流量监控详情页面短信校准按钮
    public final static int _EMID_SecureJB_New_SystemOptimization_OptimizationCheckButton	 = 40012;// 手机优化加速OptimizationCheckButton
    public final static int _EMID_SecureJB_New_Click_Pefromtest							     = 40013;// 手机优化加速系统体检
    public final static int _EMID_SecureJB_New_Enter_Pefromtest							     = 40014;// 系统体检定期检测入口
    public final static int _EMID_SecureJB_New_Click_PefromtestRangWeek					     = 40015;// 手机优化加速系统体检设置定期检测
    public final static int _EMID_SecureJB_New_Click_SystemInfo							     = 40016;// 启动系统信息
    public final static int _EMID_SecureJB_New_Click_Privacy        						 = 40017;// 进入隐私空间
    public final static int _EMID_SecureJB_New_Enable_Privacy							     = 40018;// 隐私空间在应用程序列表开启入口
    public final static int _EMID_SecureJB_New_Enter_PrivacyPhone						     = 40019;// 手机通话记录
    public final static int _EMID_SecureJB_New_Add_PrivacyApp							     = 40020;// 添加隐私应用程序
    public final static int _EMID_SecureJB_New_Enter_PrivacyApp							     = 40021;// 隐私应用程序
    public final static int _EMID_SecureJB_New_Set_PrivacyPasswordProtect					 = 40022;// 隐私空间设置密码保护
    public final static int _EMID_SecureJB_New_Enable_Secret								 = 40023;// 启用隐密空间
    public final static int _EMID_SecureJB_New_Enter_Secret								 = 40024;// 进入隐密联系人
    public final static int _EMID_SecureJB_New_Click_More_Setting						     = 40025;// More页面的设置
    public final static int _EMID_SecureJB_New_Close_LocationDisplay						 = 40026;// 关闭定位显示
    public final static int _EMID_SecureJB_New_Click_UpdateLocation				     		 = 40027;// 更新归属地
    public final static int _EMID_SecureJB_New_Enter_More_About							     = 40028;// 点击关于QQ手机管家
    public final static int _EMID_SecureJB_New_Enter_More_Support						     = 40029;// 点击客户服务
    public final static int _EMID_SecureJB_New_Enter_More_UpdateVersion					     = 40030;// 点击检查新版本
    public final static int _EMID_SecureJB_New_Click_AdAppStoreVersion					     = 40031;// 应用商店下载对话框“立即开通”
    public final static int _EMID_SecureJB_New_Download_AppStoreVersion					     = 40032;// 下载应用商店版本
    public final static int _EMID_SecureJB_New_Enter_Blocking_ToReadUnread					 = 40033;// 拦截页面可回读未读提示框
    public final static int _EMID_SecureJB_New_Set_Monthly_Free_Traffic					 	 = 40034;// 设置本月免费流量
    public final static int _EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect			 = 40035;// 流量监控设置自动断网
    public final static int _EMID_SecureJB_New_Slider_Killall_App				     		 = 40036;// 滑动杀死所有应用进程
    public final static int _EMID_SecureJB_New_QQAssistiveTouch_Enter_App				     = 40037;// 点击快捷开关
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_ShortCutsView		 	 = 40038;// 点击快捷开关按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_flight_buttonClicked	 = 40039;// 点击飞行模式
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_2g3g_buttonClicked	 = 40040;// 点击3g上网
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_locate_buttonClicked	 = 40041;// 点击开启定位
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_wifi_buttonClicked		 = 40042;// 点击Wifi上网
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView			 	 = 40043;//点击手机管家快捷按钮中原来的应用中心那个按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_bluetooth_buttonClicked	= 40044;// 点击蓝牙按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_brightness_buttonClicked	= 40045;// 点击系统亮度按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_lockscreen_buttonClicked = 40046;//点击锁定屏幕按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_lockorientation_buttonClicked = 40047;//点击锁定屏幕旋转按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_shutdown_buttonClicked = 40048;//点击关机按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_reboot_buttonClicked   = 40049;//点击重启按钮
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_middle_buttonClicked   = 40050;//点击中键设置
    public final static int _EMID_SecureJB_New_Open_Slider_Killall_App_Status			   	 = 40051;// 设置开启滑动杀死进程开关
    public final static int _EMID_SecureJB_New_Open_EnableStatusBarIcon_Status			   	 = 40052;//设置开启状态栏图标
    public final static int _EMID_SecureJB_New_SettingAssistiveTouchStyle_QQSecure			   	 = 40053;//设置QQ手机管家快捷按钮
    public final static int _EMID_SecureJB_New_SettingAssistiveTouchStyle_System				   = 40054;//设置系统快捷按钮
    public final static int _EMID_SecureJB_New_SystemOptimization_ExaminationCheckButton       = 40055;//系统优化页面的系统体检
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_MemoryCleanPage       = 40056;//内存清理的入口
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_WasteCleanPage		   =40057	;//垃圾清理的入口
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_CacheCleanPage		   = 40058;//缓存清理的入口
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_MemorySelectCount = 40059;//内存清理中点击清理的次数
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_WasteSelectCount	 = 40060;//垃圾清理中点击清理的次数
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_CacheSelectCount	 = 40061;//缓存清理中点击清理的次数
    public final static int _EMID_SecureJB_New_Open_PrivacyApp_Status						   = 40062;//隐私应用程序开关
    public final static int _EMID_SecureJB_New_Open_Secret_Status						  	   = 40063;//开启隐秘联系人开关
    public final static int _EMID_SecureJB_New_CloseNet_Traffic_NetFireWall_Status		   = 40064;//在流量监控应用网络防火墙中关闭网络
    public final static int _EMID_SecureJB_New_Set_Monthly_Free_Traffic_Status				   = 40065;//流量监控中设置本月免费流量和套餐流量
    public final static int _EMID_SecureJB_New_Traffic_Setting_Add_AutoDisconnect_Status       = 40066;//流量监控中设置自动断网
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_home_buttonClicked		= 40067;//点击快捷按钮中的home键
    public final static int _EMID_SecureJB_New_Enter_QQAssistiveTouch_MainView_from_AssistiveTouch	  = 40068;//从快捷按钮进入
    public final static int _EMID_SecureJB_New_Setting_MQQVulRepaired_Status		      = 40069;//设置中MQQ修复
    public final static int _EMID_SecureJB_New_Dock_Click_SystemOptimization			= 40072;// 悬浮窗快捷，点击手机优化加速功能入口
    public final static int _EMID_SecureJB_New_Dock_Click_TrafficMonitor						= 40073;// 悬浮窗快捷，点击流量监控功能入口
    public final static int _EMID_SecureJB_New_Dock_Click_RedDot						= 40074;// 悬浮窗快捷，点击小红点设置入口
    public final static int _EMID_SecureJB_New_Dock_Click_RedDot_FirstTime	= 40075;// 首次显示提示框，点击小红点设置入口
    public final static int _EMID_SecureJB_New_Dock_Click_RedDot_FirstTime_InSetting	= 40076;// 首次显示提示框，进入设置
    public final static int _EMID_SecureJB_New_Dock_Show	= 40077;// 悬浮窗显示
    public final static int _EMID_SecureJB_New_Notification_Click_Clear	= 40078;// 定期检测通知栏，点击清理
    public final static int _EMID_SecureJB_New_Notification_Click_NeverShow	= 40079;// 定期检测通知栏，点击“不再显示”
    public final static int _EMID_SecureJB_New_Setting_InOutCall_Location_State	= 40080;// 进出通话记录，设置 显示归属地开关 当前状态
    public final static int _EMID_SecureJB_New_Setting_CallList_Location_State	= 40081;// 通话记录列表，设置 显示归属地开关 当前状态
    public final static int _EMID_SecureJB_New_Setting_SMSList_Location_State	= 40082;// 短信列表，设置 显示归属地开关 当前状态
    public final static int _EMID_SecureJB_New_Setting_RedDot_WhiteList_Num	= 40083;// 红点功能，设置 白名单应用的应用个数
    public final static int _EMID_SecureJB_New_IFile_Istalled	= 40084;// 文件管理是否安装
    /**
     * This equals one more than the highest SecureJB event ID, 40084. Every value from 40001 to
     * 40084 is declared exactly once, so a new event takes 40085 and this constant moves up to
     * match.
     */
    public final static int _EMID_SecureJB_Use_End												 = 40085;
    public final static int _EMID_SecureJB_End                                               = 49999;
    
    // QQSecure
    public final static int _EMID_Secure_Begin							                   = 20000;
    
    /**
     * Unlike the SecureJB range, QQSecure has no End constant. Its IDs run from 20016 to 27098,
     * spread over 20xxx, 25xxx, 26xxx and 27xxx, and the QQPim 25xxx IDs also lie above 20000.
     * Being above Begin therefore does not make an ID a QQSecure one.
     */
    public final static int _EMID_Secure_Anti_Steal_Entrance						         = 20045;//防盗首页入口
    public final static int _EMID_Secure_Anti_Steal_Inuse								     = 20046;//防盗开关
    public final static int _EMID_Secure_Anti_Steal_User_Guide_Symbian						 = 25049;
    public final static int _EMID_Secure_Anti_Steal_Setting_Symbian							 = 25050;
    public final static int _EMID_Secure_Battery_Management_Entrance						 = 20069;//电量管理入口
    public final static int _EMID_Secure_Battery_Management_Inuse							 = 20070;//电量管理开关
    public final static int _EMID_Secure_Add_White_Name							   			 = 20061;//手机加固白名单按钮
    public final static int _EMID_Secure_Add_Net_Widget                     				 = 20062;//手机加固净网小部件按钮
    public final static int _EMID_Secure_Bind_QQ_Buttton									 = 20030;
    public final static int _EMID_Secure_Backup_Card_Button									 = 20027;
    public final static int _EMID_Secure_Battery_View							             = 20016;
    public final static int _EMID_Secure_Block_Manager_Symbian								 = 25018;
    public final static int _EMID_Secure_ANTI_THEFT_SWITH									 = 26002;
    public final static int _EMID_Secure_ACTIVATE_QQSECURE_UI								 = 26158;
    public final static int _EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent				 = 26301;
    public final static int _EMID_Secure_After_OneKeyAnaly_UseMemory_Percent				 = 26302;
    
    // Assistant.
    public final static int _EMID_Secure_ASSISTANT_OPTIMIZE									= 26163;
    public final static int _EMID_Secure_ASSISTANT_EXPAND_MORE								= 26164;
    public final static int _EMID_Secure_ASSISTANT_CLOSE_MORE								= 26165;
    public final static int _EMID_Secure_ASSISTANT_CLOSE_FLOW_WINDOW						= 26166;
    public final static int _EMID_Secure_ASSISTANT_OPEN_FLOW_WINDOW							= 26167;
    public final static int _EMID_Secure_ASSISTANT_SWITCH_GPRS								= 26168;
    public final static int _EMID_Secure_ASSISTANT_SWITCH_WIFI								= 26169;
    public final static int _EMID_Secure_ASSISTANT_SWITCH_BELL								= 26170;
    public final static int _EMID_Secure_ASSISTANT_AND_PROCESSMAIN_ONE_KEY_OPTIMIZE			= 26173;
    public final static int _EMID_Secure_ASSISTANT_Flow_Window_OPen_By_Assis				= 26229;
    public final static int _EMID_Secure_ASSISTANT_SWITCH_AUDIO								= 26263;
    public final static int _EMID_Secure_ASSISTANT_OPEN										= 26264;
    public final static int _EMID_Secure_ASSISTANT_SETTING									= 26267;
    public final static int _EMID_Secure_ASSISTANT_SETTING_OPEN								= 26268;
    public final static int _EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER						= 26269;
    public final static int _EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET						= 26270;
    public final static int _EMID_Secure_ASSISTANT_MOVE_TO_FIRE								= 26271;
    public final static int _EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS					= 26272;
    public final static int _EMID_Secure_ASSISTANT_ROCKET									= 26353;
    public final static int _EMID_Secure_ASSISTANT_SETTING_Style							= 26406;
    // Assistant.
    
    // Adblock.
    public final static int _EMID_Secure_Adblock_Allow_This_Notify							= 26292;
    public final static int _EMID_Secure_Adblock_Ban_This_Notify							= 26293;
    public final static int _EMID_Secure_Adblock_Allow_Suspicious_Notify					= 26294;
    public final static int _EMID_Secure_Adblock_Ban_Suspicious_Notify						= 26295;
    public final static int _EMID_Secure_Adblock_Menu_Clean_History							= 26296;
    public final static int _EMID_Secure_Adblock_INTO_Setting								= 26297;
    public final static int _EMID_Secure_Adblock_INTO_Setting_Notification_Service			= 26298;
    public final static int _EMID_Secure_Adblock_Report_AdApplication						= 26299;
    public final static int _EMID_Secure_Adblock_Notify_Times								= 26300;
    public final static int _EMID_Secure_AdbBlock_Setting									= 26411;
    // Adblock.
    
    // Block SMS.
    public final static int _EMID_Secure_BLOCK_SMS_Report_Single_Message					= 26315;
    public final static int _EMID_Secure_BLOCK_SMS_Delete_Single_Message					= 26316;
    public final static int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_Message				= 26317;
    public final static int _EMID_Secure_BLOCK_SMS_AddWhiteList_Single_Message				= 26318;
    public final static int _EMID_Secure_BLOCK_SMS_Restore_Single_Message					= 26319;
    public final static int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysMessage				= 26320;
    public final static int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedMessage			= 26321;
    public final static int _EMID_Secure_BLOCK_SMS_Report_Single_CallLog					= 26322;
    public final static int _EMID_Secure_BLOCK_SMS_AddBlackList_Single_CallLog				= 26323;
    public final static int _EMID_Secure_BLOCK_SMS_AddContact_Single_CallLog				= 26324;
    public final static int _EMID_Secure_BLOCK_SMS_Call_Single_CallLog						= 26325;
    public final static int _EMID_Secure_BLOCK_SMS_SendSMS_Single_CallLog					= 26326;
    public final static int _EMID_Secure_BLOCK_SMS_ReportView_Report_SysCall				= 26327;
    public final static int _EMID_Secure_BLOCK_SMS_ReportView_Report_BlockedCall			= 26328;
    // Block SMS.
    
    // About score.
    public final static int _EMID_Secure_ABOUT_GIVESCORE									= 26376;
    public final static int _EMID_Secure_ABOUT_GIVESCORE_comein								= 26377;
    public final static int _EMID_Secure_ABOUT_GIVESCORE_next								= 26378;
    // About score.
    
    // Blocked incoming calls.
    public final static int _EMID_Secure_Blocked_Select_BlackList_Only_Mode					= 27046;
    public final static int _EMID_Secure_Blocked_Select_Custom_Mode							= 27048;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_Busy					= 27049;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NoAnswer				= 27050;
    /**
     * The three return types keep the same order (NotInService, PowerOff, OutOfService) in the
     * result, failed and timeout runs. Each failed ID is its return ID plus 3, and each timeout ID
     * is its return ID plus 7. For example, PowerOff maps to 27052, 27055 and 27059.
     */
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService			= 27051;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff				= 27052;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService			= 27053;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Failed	= 27054;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Failed		= 27055;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Failed	= 27056;
    /**
     * 27057 sits between the failed run (27054 to 27056) and the timeout run (27058 to 27060).
     * That is why the timeout IDs are 4 above the failed IDs rather than 3.
     */
    public final static int _EMID_Secure_Blocked_NewItem_Prompt								= 27057;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Timeout	= 27058;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Timeout		= 27059;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Timeout	= 27060;
    // Blocked incoming calls.
    
    // Battery Manager.
    
    public final static int _EMID_Secure_Battery_Level_Icon_Opened							= 26260;
    public final static int _EMID_Secure_Battery_Deep_Save_Opened							= 26261;
    public final static int _EMID_Secure_Battery_Open_Deep_Save								= 26262;
    /**
     * 26130 and BATTERY_CLOSE (26087) are separate values, so events logged under one are not
     * counted under the other.
     */
    public final static int _EMID_Secure_BatteryManager_Close								= 26130; //关闭电量管理
    public final static int _EMID_Secure_BATTERY_CHANGE_MODE								= 26084;
    public final static int _EMID_Secure_BATTERY_ADD_DIYMODE								= 26085;
    public final static int _EMID_Secure_BATTERY_OPEN										= 26086;
    public final static int _EMID_Secure_BATTERY_CLOSE										= 26087;
    public final static int _EMID_Secure_BATTERY_SETTING									= 26088;
    public final static int _EMID_Secure_Battery_ScreenSaver_View							= 27071;
    public final static int _EMID_Secure_Battery_Help_View									= 27072;
    public final static int _EMID_Secure_Battery_History_View								= 27088;
    public final static int _EMID_Secure_Battery_History_Marked_View						= 27089;
    public final static int _EMID_Secure_Battery_Status_View								= 27090;
    public final static int _EMID_Secure_Battery_History_Anytime_View						= 27097;
    public final static int _EMID_Secure_Battery_History_Full_View							= 27098;
    
    // Battery Manager.
    
    // About View.
    public final static int _EMID_Secure_About_View											=27064;
    // About View.
    
    // QQSecure
}
