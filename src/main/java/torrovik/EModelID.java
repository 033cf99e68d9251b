package torrovik;

/**
 * Integer ids, one per named event or setting, grouped under the Chinese section headers. Each
 * constant is a static final int with a literal initializer, so the compiler copies the number
 * into every class that reads it. A changed value only reaches those callers once they are
 * recompiled. No two constants here share a value, and that has to stay true: a switch that lists
 * two equal constants as case labels will not compile, and a shared id could not tell its two
 * events apart.
 */
public final class EModelID {
	
    /**
     * Lower bound of the phone book id range. Every phone book id in this class lies between 10000
     * and 19999, including those declared after the End marker. Values are not sequential (10001,
     * 10002 and 10004 are not assigned here), so check a new number against every existing value,
     * not just its neighbours.
     */
    public static final int _EMID_PhoneBook_Begin								= 10000;	//编码起始
	public static final int _EMID_PhoneBook_Chat_Switch              	        = 10003;    //聊一聊开关
	public static final int _EMID_PhoneBook_Close_Desktop_Search	            	= 10005;
	public static final int _EMID_PhoneBook_Desktop_Search		            	    = 10006;
	public static final int _EMID_PhoneBook_Dialing_Search		            	= 10007;
	
	public static final int _EMID_PhoneBook_Call_Out		            			= 10009;	//呼出电话
	public static final int _EMID_PhoneBook_Call_In									= 10010;	//呼入电话
	
	public static final int _EMID_PhoneBook_Disconnect	                	        = 10020;	//断网
	
	/**
	 * Three consecutive ids, 10025 to 10027, for the IP dial options their comments list: all
	 * numbers, long distance only, and off.
	 */
	public static final int _EMID_PhoneBook_Auto_IpDial_All	                	    = 10025;	//IP拨号 不论号码
	public static final int _EMID_PhoneBook_Auto_IpDial_Long_Distance			    = 10026;	//IP拨号 长途
	public static final int _EMID_PhoneBook_Auto_IpDial_Close					    = 10027;	//IP拨号 关闭
	
	/**
	 * These take 10022 to 10024, below the IP dial block above. Declaration order throughout the
	 * class does not follow value order.
	 */
	public static final int _EMID_PhoneBook_Desktop_Search_Dial					    = 10022;	//桌面搜索拨号(点击桌面搜索窗口)
	public static final int _EMID_PhoneBook_Desktop_Search_Sms					    = 10023;	//桌面搜索短信(点击桌面搜索窗口)
	public static final int _EMID_PhoneBook_Desktop_Search_Card					    = 10024;	//桌面搜索名片
		
	public static final int _EMID_PhoneBook_Create_PrivateRoom					    = 10032;	//创建私密房间
	public static final int _EMID_PhoneBook_Enter_PrivateRoom					    = 10033;	//进入私密房间
	
	public static final int _EMID_PhoneBook_Add_Contactdesktop						= 10062;		//添加通讯录小组件
	public static final int _EMID_PhoneBook_Bump_Exchangecard						= 10063;		//摇一摇互传名片
	public static final int _EMID_PhoneBook_Circle_Info							    = 10064;
	
	public static final int _EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab	= 10082;	//从工具tab栏进入导入增强权限
	public static final int _EMID_PhoneBook_Click_Start_Import_PengyouNet_Button	= 10083;	//点击导入增强权限
	public static final int _EMID_PhoneBook_Enter_Import_Avatar_From_Tooltab		= 10246;	//从工具栏进入导入头像增强
	/**
	 * The avatar import ids are split between 10246–10248 and 10515–10516. This PengyouNet button
	 * (10247) and the plain avatar button (10515) are separate ids despite their similar names.
	 */
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_PengyouNet_Button  = 10247;	//点击导入头像增强增强权限
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_QQPhonebook_Button = 10248;	//点击导入头像QQ通讯录
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Button 		= 10515;	//点击导入头像增强增强
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Default 		= 10516;	//点击导入头像默认头像
	
	
	public static final int _EMID_PhoneBook_BigExpression_UsedBySms	        	    = 10075;	//短信大表情使用(发送)
	public static final int _EMID_PhoneBook_BigExpression_UsedByQxin	        	= 10076;	//Q信大表情使用(发送)
	
	public static final int _EMID_PHONEBOOK_QXIN_MODEL_ENTER       	                = 10237;	//Q信技能进入
	public static final int _EMID_PHONEBOOK_QXIN_STATUS_NO_AUTO_FORWARD             = 10238;	//Q信无应答转发状态
	public static final int _EMID_PHONEBOOK_QXIN_CHANGE_NO_AUTO_FORWARD       	    = 10239;	//Q信技能进入后点击改变无应答转发
	public static final int _EMID_PhoneBook_Click_Close_Qxin_Networ                 = 10136;	//点击关闭Q信网络提醒
	public static final int _EMID_PhoneBook_Click_Open_Qxin_Networ                  = 10135;	//点击开启Q信网络提醒

    /**
     * Consecutive ids 10175 to 10181, one per place the activation can start from.
     */
    public static final int _EMID_PhoneBook_ActivateQXin_From_Dialog                = 10175; //QXIN拨号盘
    public static final int _EMID_PhoneBook_ActivateQXin_From_Personalcard          = 10176; //QXIN个人资料
    public static final int _EMID_PhoneBook_ActivateQXin_From_Account               = 10177; //QXIN帐号
    public static final int _EMID_PhoneBook_ActivateQXin_From_QFriend               = 10178; //QXIN Q友
    public static final int _EMID_PhoneBook_ActivateQXin_From_Send_Face             = 10179; //QXIN发表情
    public static final int _EMID_PhoneBook_ActivateQXin_From_Friend_Guide          = 10180; //QXIN好友引导
    public static final int _EMID_PhoneBook_ActivateQXin_From_Pengyou               = 10181; //QXIN朋友

    public static final int _EMID_PHONEBOOK_COMPOESEMSG_CALL       	                = 10241;	//短信发信进入电话
    public static final int _EMID_PHONEBOOK_CALLLOG_EXPAND_CALL                     = 10240;	//通话记录展开执行电话
    public static final int _EMID_PHONEBOOK_CONTACT_CLICK_PHONENUMBER_CALL          = 10242; //通讯录点击电话号码

    /**
     * Upper bound by value, not by position. The constants declared after this line still carry
     * 10xxx values and belong to the phone book range. New phone book ids must stay between 10000
     * and 19999, clear of the 60000–69999 benchmark range.
     */
    public static final int _EMID_PhoneBook_End								    = 19999;	//编码结束
	
	
	//移动广告投放----------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Advertise_Banner_Hit			            = 10089;	//广告条点击数	

	//安全小助手相关----------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Backup_Phonebook                            = 10667;	//点击号码备份
	public static final int _EMID_PhoneBook_Backup_Sms                                  = 10668;	//点击短信备份
	public static final int _EMID_PhoneBook_Backup_Cloudcontacts_Click                  = 10293;	//点击云通讯录
	/**
	 * Favorite_Add_Count (10664) is a different id from Favorite_Add (10050) in the favorites
	 * section further down.
	 */
	public static final int _EMID_PhoneBook_Favorite_Add_Count                          = 10664;	//收藏增加记录
	public static final int _EMID_PhoneBook_Favorite_Add_Sms                            = 10662;	//收藏来自短信
	public static final int _EMID_PhoneBook_Favorite_Add_Sms_Attachment                  = 10663;	//收藏来自短信附件
	public static final int _EMID_PhoneBook_Favorite_Add_Edit_Count                     = 10665;	//收藏增加记录编辑
	public static final int _EMID_PhoneBook_Bind_QQ_Info                                = 10659;	//绑定ｑｑ

	//电话助手---------------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Carepeople_Call                             = 10645;	//电话助手拨打
	public static final int _EMID_PhoneBook_Carepeople_Click_Add                        = 10642;	//点击添加按钮
	public static final int _EMID_PhoneBook_Carepeople_Edit                             = 10649;	//特别关心人修改
	public static final int _EMID_PhoneBook_Carepeople_Into_Contactdetail               = 10648;	//进入联系人详情
	public static final int _EMID_PhoneBook_Carepeople_Qxin                             = 10647;	//电话助手界面点击Q信
	public static final int _EMID_PhoneBook_Carepeople_Save_Success                     = 10643;	//特别关心人保存成功
	public static final int _EMID_PhoneBook_Carepeople_Set_Info                         = 10657;	//特别关心人设置信息
	public static final int _EMID_PhoneBook_Carepeople_Set_Count                        = 10658;	//特别关心人设置数
	public static final int _EMID_PhoneBook_Call_To_Attention                           = 10685;	//点击关注
	/**
	 * Attention_Count (10680) and Add_Attention_Count (10681) are distinct, adjacent ids.
	 */
	public static final int _EMID_PhoneBook_Attention_Count                              = 10680;	//关注联系人
	public static final int _EMID_PhoneBook_Add_Attention_Count                          = 10681;	//添加关注联系人
	public static final int _EMID_PhoneBook_Download_pb_By_Sms_Invite                    = 10679;	//短信邀请下载通讯录
	public static final int _EMID_PhoneBook_Expand_Click_Detail_Button                   = 10688;	//展开后点击查看详情
	public static final int _EMID_PhoneBook_Carepeople_Sms_Invite_Open                  = 10644;	//短信邀请特别关心人开通
	public static final int _EMID_PhoneBook_Carepeople_Sms                              = 10646;	//电话助手界面点击短信

	//消息盒子相关
	public static final int _EMID_PhoneBook_CallLog_All                                  = 10366;	//通话记录
	public static final int _EMID_PhoneBook_Call_Tips_Click                             = 10637;	//点击消息盒子通知栏

	//通讯录记录
	public static final int _EMID_PhoneBook_Contact_Tab_More								= 10098;		//通讯录tab菜单More点击记录
	public static final int _EMID_PhoneBook_Contact_Add 									= 10167;		//通讯录 添加
    public static final int _EMID_PhoneBook_Cloudcontacts									= 10170;		//云通讯录
	public static final int _EMID_PhoneBook_Contactdesktop_Use								= 10296;		//通讯录小组件使用数
	public static final int _EMID_PhoneBook_Add_Contactdesktop_Success						= 10172;		//添加通讯录小组件成功

	public static final int _EMID_PhoneBook_Call_Before_Edit								= 10383;		//用户拨打电话前编辑电话号码的项数

    //联系人记录
	public static final int _EMID_PhoneBook_Contactlist_Search								= 10158;	//通讯录搜索
	public static final int _EMID_PhoneBook_Contactlist_Index_Contactdetail					= 10157;	//通讯录列表点击进入联系人详情
	public static final int _EMID_PhoneBook_Contactlist_T9search_Clickresult				= 10160;	//通讯录T9搜索点击联系人
	public static final int _EMID_PhoneBook_Contactlist_Search_Clickresult					= 10159;	//通讯录搜索界面点击联系人
	public static final int _EMID_PhoneBook_Contactlist_Search_Dial  						= 10169;	//通讯录拨打电话
    public static final int _EMID_PhoneBook_Contactlist_Mapmode_Search						= 10290;	//通讯录地图模式搜索
    public static final int _EMID_PhoneBook_Contactlist_Voice_Search						= 10259;	//通讯录语音搜索
    public static final int _EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail			= 10260;	//通讯录语音搜索进入联系人详情
    public static final int _EMID_PhoneBook_Contacts_New_Count                      		= 10198;	//通讯录新加联系人
	public static final int _EMID_PhoneBook_Contacts_Edit_Count                      		= 10199;	//通讯录编辑联系人
    public static final int _EMID_PhoneBook_Contacts_Delete_Count                      		= 10200;	//通讯录删除联系人
    public static final int _EMID_PhoneBook_Contacts_Search_Count                      		= 10201;	//通讯联系人搜索
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort_Info                  = 10343;    //通讯录按区域排序信息
	/**
	 * Frequency_Sort (10380) and Frequency_Sort_Info (10381) are two ids. The same split holds for
	 * Distance_Sort (10289) and Distance_Sort_Info (10343).
	 */
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort                      = 10380;    //通讯录按联系频率排序
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort_Info                 = 10381;    //通讯录按联系频率排序信息
	public static final int _EMID_PhoneBook_Contactlist_Az_Sort_Info                        = 10362;    //通讯录按A-Z排序
    public static final int _EMID_PhoneBook_Contactlist_StarredContact                      = 10346;    //通讯录点击顶部的联系人
    public static final int _EMID_PhoneBook_Contactlist_Expand_Dial                         = 10349;    //通讯录列表展开拨号
    public static final int _EMID_PhoneBook_Contactlist_Expand_Sms                          = 10350;    //通讯录列表展开短信
    public static final int _EMID_PhoneBook_Contactlist_Expand_Contactdetail                = 10351;    //通讯录列表展开联系人详情
	public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Add                = 10347;    //通讯录详情添加到顶部
	public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Cancel             = 10348;    //通讯录详情从顶部取消
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Remind            = 10534;    //通讯录详情新建提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Call              = 10535;    //通讯录详情新建电话提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Sms               = 10536;    //通讯录详情新建短信提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Brithday          = 10537;    //通讯录时间提醒新建生日提醒
	public static final int _EMID_PhoneBook_Contactdetail_Cancel_Time_Remind_Brithday       = 10619;    //通讯录时间提醒取消生日提醒
	
	//云通讯录编辑
    public static final int _EMID_PhoneBook_Card_Edit_MyCard_Count  	                    = 10204; //个人资料修改
	/**
	 * MyPhoto (10205) and photo (10326) below are different ids. Code that reports a photo edit
	 * has to pick one of them consistently.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_MyPhoto_Count  	                = 10205;
	public static final int _EMID_PhoneBook_Card_Edit_Status_Count  	                = 10206; //设置心情
	public static final int _EMID_PhoneBook_Card_Edit_Nick_Count  	                    = 10207; //设置昵称
	public static final int _EMID_PhoneBook_Card_Edit_hobby_Count  	                    = 10324;
	public static final int _EMID_PhoneBook_Card_Edit_identify_Count  	                = 10325;
	public static final int _EMID_PhoneBook_Card_Edit_photo_Count  	                    = 10326;
	public static final int _EMID_PhoneBook_Card_Edit_school_Count  	                = 10327;
	public static final int _EMID_PhoneBook_Card_ViewCard_Count  	                    = 10202; //浏览个人资料
	public static final int _EMID_PhoneBook_Card_RefreshCard_Count  	                = 10203; //刷新个人资料
	public static final int _EMID_PhoneBook_Card_Clickaddress_Gotomap					 	= 10291; //个人资料点击地址跳转到地图
	public static final int _EMID_PhoneBook_Card_ViewCard_Big_Image_Count  	            = 10487; //电话簿查看大图数
	public static final int _EMID_PhoneBook_Card_ViewCard_Refresh_Count  	            = 10504; //进入自己的个人信息界面点击刷新

	//帐号
	public static final int _EMID_PhoneBook_Account_Match_Phonenumber                   = 10328; //帐号匹配手机号
	public static final int _EMID_PhoneBook_Account_Match_Facebook                      = 10329; //帐号匹配Facebook
	public static final int _EMID_PhoneBook_Account_Password_Modify                     = 10330; //帐号修改密码

	//云通讯录短信（原聊一聊）
    public static final int _EMID_PhoneBook_Chat_Delete_Chat_Count                  = 10209;			//删除单个聊天信息
	public static final int _EMID_PhoneBook_Chat_Edit_Sound_Count 	                = 10208; 			//编辑声音设置
    public static final int _EMID_PhoneBook_Chat_Edit_Vibrate_Count                 = 10211;  			//编辑震动设置
    public static final int _EMID_PhoneBook_Chat_Delete_dialogue_Count              = 10212;			//删除某条对话
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_all_Count 	        = 10213; 			//删除全部对话
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_auto_Count 	    = 10214;			//自动删除对话
	public static final int _EMID_PhoneBook_Chat_MissQ_Count 						= 10215; 			//未接电话处理（Q信）
	public static final int _EMID_PhoneBook_Chat_History_Count                 	    = 10210;			//导入聊天记录
	public static final int _EMID_PhoneBook_Chat_Big_Image_Count               	    = 10488;			//大图查看
	public static final int _EMID_PhoneBook_Chat_Big_Image_Rotate_Count            	= 10621;  			//旋转大图

	public static final int _EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD        = 10483;            //从SD卡选择导入私密短信
	public static final int _EMID_PhoneBook_Cancel_MultiSim_Mode                    = 10482;  			//取消双卡模式

	//用户统计
	public static final int _EMID_PhoneBook_Exit_Count   								    = 10321;        //用户统计

	//收藏夹
	public static final int _EMID_PhoneBook_Favorite_Enter                                  = 10049;                //收藏夹点击进入
	public static final int _EMID_PhoneBook_Favorite_Add                                    = 10050;                //收藏夹添加
	public static final int _EMID_PhoneBook_Favorite_Num_State_Mask_Count                   = 10274;                //收藏夹号码标签
	public static final int _EMID_PhoneBook_Favorite_Num_Change_State_Count                 = 10275;            	//收藏夹号码标签改变
	public static final int _EMID_PhoneBook_Contactdetail_Group_Editor                      = 10446;                //通讯录详情分组编辑

    //桌面短信
    public static final int _EMID_PhoneBook_Desktop_Sms_Show_Count                         	= 10300;               //桌面短信展现数
    public static final int _EMID_PhoneBook_Desktop_Sms_Reply_Count                        	= 10301;               //桌面短信回复数
    public static final int _EMID_PhoneBook_Desktop_Sms_Readed_Count                      	= 10302;               //桌面短信阅读数
    public static final int _EMID_PhoneBook_Desktop_Sms_Close_Count                       	= 10303;               //桌面短信关闭数

    //通讯备份
    public static final int _EMID_PhoneBook_Communication_Backup                            = 10094;                //通讯录备份icon
    public static final int _EMID_PhoneBook_Communication_Backup_Tiles_Set                  = 10448;                //通讯备份磁贴设置

    /**
     * Ten ids, 10101 to 10110, for the outcomes of one check. CHECKING (10103) and
     * SESSIONKEY_EXPIRED (10104) are declared in the opposite order to their values.
     */
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS                     = 10101;                //开始检查
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN               = 10102;                //上传成功
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED               = 10104;                //SessionKey过期
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECKING                         = 10103;                //检测中
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ                = 10105;                //网络请求失败
    /**
     * Shares its comment with the line above, but 10105 and 10106 are distinct ids that only the
     * name suffix tells apart.
     */
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX                = 10106;                //网络请求失败
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR                      = 10107;                //网络错误
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED                      = 10108;                //用户不在线
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES                   = 10109;                //新增号码为0
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL               = 10110;                //数据处理不成功

	//来电秀
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Info                          = 10354;                //电话设置中的来电秀设置
    /**
     * On and off have their own ids, separate from the settings entry 10354 above.
     */
    public static final int _EMID_PhoneBook_Callerid_Show_Set_On                            = 10585;                //来电秀开启
    public static final int _EMID_PhoneBook_Callerid_Show_Set_Off                           = 10586;                //来电秀关闭

    public static final int _EMID_PhoneBook_Connected_Vibration_Set_Info                    = 10355;                //接通后的震动设置

    public static final int _EMID_PhoneBook_Enter_Favorite_List                             = 10339;                //收藏夹入口

	//设置页面
	public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Tool                     = 10333;                //从工具进入私密短信
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Hide                     = 10334;                //从隐藏入口进入私密短信
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_notifacation             = 10372;                //从通知栏进入私密短信

	//第一次使用给缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Times                           = 10338;                //缺省设置次数
    public static final int _EMID_PhoneBook_Default_Setting_Set_Dialpad                     = 10363;                //拨号盘缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Set_Contact                     = 10364;                //通讯录缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Set_Sms                         = 10365;                //短信缺省值
    
    public static final int _EMID_PhoneBook_Contactlist_Distance_Sort                       = 10289;                //通讯录按区域排序
    public static final int _EMID_PhoneBook_Dial_Tiles_To_Program                           = 10358;
    public static final int _EMID_PhoneBook_Dial_Tiles                                      = 10164;	              //拨号按磁贴显示
    public static final int _EMID_PhoneBook_Calls_Banner_Set_Info                           = 10356;
    public static final int _EMID_PhoneBook_Call_Logs_Filter_Logs_Click                     = 10554;                //通话记录拦截日志点击
    public static final int _EMID_PhoneBook_Calls_Banner_Call_Answer                        = 10374;
    public static final int _EMID_PhoneBook_Click_Face_Delete                               = 10281;	              //点击删除表情
    public static final int _EMID_PhoneBook_Click_Close_Msg_Notify                          = 10519;	              //关闭收信状态栏通知
    public static final int _EMID_PhoneBook_Click_Open_Msg_Notify                           = 10520;	              //打开收信状态栏通知
    public static final int _EMID_PhoneBook_Click_Recent                                    = 10652;	              //点击最近
    public static final int _EMID_PhoneBook_Click_Recent_Refresh                            = 10653;	              //点击最近的刷新
    public static final int _EMID_PhoneBook_Click_Random_Cover                              = 10651;	              //随机封面
    public static final int _EMID_PhoneBook_Click_Select_Cover                              = 10650;	              //选择封面
    public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_QQ                      = 10655; //个人信息绑定QQ
    public static final int _EMID_PhoneBook_Click_SelfUserInfo_Bind_Weibo                   = 10656; //个人信息绑定微博
    /**
     * Four time bands whose ids rise with the limit: within 2 s is 10389, within 5 s is 10390,
     * within 10 s is 10391 and over 10 s is 10392. They are declared here in reverse order. As
     * labelled, the "within" bands nest: 1.5 s is within 2 s, 5 s and 10 s. Choosing among them
     * therefore means taking the smallest band that matches.
     */
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_Exceed10s                 = 10392; //超过10s
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In10s                     = 10391; //10s内
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In5s                      = 10390; //5s内
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In2s                      = 10389; //2s内



    public static final int _EMID_PhoneBook_Account_Count                                  = 10043;

    public static final int _EMID_PhoneBook_Create_new_Account_Count                       = 10318; //创建新帐号

    public static final int _EMID_PhoneBook_Dialpad_Sound_Set_Info                         = 10461;//拨号设置拨号音

    public static final int _EMID_PhoneBook_Custom_Usednumber                              = 10150;


    public static final int _EMID_PhoneBook_Appversion_Proversion_Introduce                = 10641;

    public static final int _EMID_PhoneBook_BlackList_Add_Success                          = 10575;//黑名单添加
    public static final int _EMID_PhoneBook_BlackList_Edit_Success                         = 10574;//黑名单编辑
    public static final int _EMID_PhoneBook_BlackList_Record_Count                         = 10576;//黑名单记录数
    public static final int _EMID_PhoneBook_BlackList_Cancel_One_Filter_Info               = 10577;//黑名单取消单条拦截
    public static final int _EMID_PhoneBook_Blocklist_Open_Count                           = 10501;  //黑名单一键开启点击

    public static final int _EMID_PhoneBook_Blocklist_Unblock_Count                        = 10502;  //黑名单一键解禁点击
    public static final int _EMID_PhoneBook_Backgroud_Resign_Active                        = 10100;
    public static final int _EMID_PhoneBook_Dialpad_Dial                                   = 10154;//拨号界面拨号事件

    public static final int _EMID_PhoneBook_Dial_Tiles_Set                                 = 10166;//磁贴设置拨号事件

    public static final int _EMID_PhoneBook_Break_Info                                     = 10445;
    public static final int _EMID_PhoneBook_Click_Clear_MissCall                           = 10486;//清除未接来电
    public static final int _EMID_PhoneBook_Click_Download_New_Version                     = 10132;//下载新版本
    public static final int _EMID_PhoneBook_Desktop_Tiles_Color_Success                    = 10406;//桌面磁贴颜色设置成功

    //通话记录
    public static final int _EMID_PhoneBook_CallRecord_EnterView                           = 10073;//进入通话录音界面
    public static final int _EMID_PhoneBook_CallRecord_BeginRecord                         = 10074;//开始通话录音
    public static final int _EMID_PhoneBook_Callrecord_Dial                                = 10155;//通话记录拨号
    public static final int _EMID_PhoneBook_Callrecord_Facetime                            = 10551;//通话记录Facetime
    public static final int _EMID_PhoneBook_Calllog_Expand_Sms                             = 10403;//通话记录展开短信
    public static final int _EMID_PhoneBook_Calllog_Expand_Contactdetail                   = 10404;//通话记录展开联系人详情
    public static final int _EMID_PhoneBook_Calllog_Expand_Add                             = 10405;//通话记录展开添加
    public static final int _EMID_PhoneBook_Calldetail_Click_Add_BlackList                 = 10673;//通话详情加入黑名单

    //企业黄页
    public static final int _EMID_PhoneBook_Company_Search_Succ                            = 10232;//企业搜索成功
    public static final int _EMID_PhoneBook_Company_Search_Failed                          = 10233;//企业搜索失败
    public static final int _EMID_PhoneBook_Company_Add_Contact                            = 10234;//企业添加联系人
    public static final int _EMID_PhoneBook_Company_Call                                   = 10235;//企业拨打
    public static final int _EMID_PhoneBook_Company_Sms                                    = 10236;//企业短信

    //对话
    public static final int _EMID_PhoneBook_Dialogue_Call                                  = 10464;//对话拨打
    public static final int _EMID_PhoneBook_Dialogue_Facetime                              = 10465;//对话Facetime
    public static final int _EMID_PhoneBook_Dialogue_Contactdetail                         = 10466;//对话联系人详情
    public static final int _EMID_PhoneBook_Dialogue_New_Sms                               = 10612;//对话新短信
    public static final int _EMID_PhoneBook_Dialogue_Click_Add_BlackList                   = 10674;//对话加入黑名单

    //拨号盘
    public static final int _EMID_PhoneBook_Dialpad_Search_Dial                            = 10152;//拨号盘搜索拨号
    public static final int _EMID_PhoneBook_Dialpad_Search_Contactdetail                   = 10153;//拨号盘搜索联系人详情
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Call                     = 10474;//拨号盘搜索展开拨打
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Sms                      = 10475;//拨号盘搜索展开短信
    public static final int _EMID_PhoneBook_Dialpad_Search_Expand_Contactdetail            = 10476;//拨号盘搜索展开联系人详情
    public static final int _EMID_PhoneBook_Dialpad_Search_Facetime                        = 10552;//拨号盘搜索Facetime
    public static final int _EMID_PhoneBook_Dialpad_Voice_Search                           = 10256;//拨号盘语音搜索
    public static final int _EMID_PhoneBook_Dialpad_Voice_Search_Dial                      = 10257;//拨号盘语音搜索拨号
    public static final int _EMID_PhoneBook_Dialpad_Voice_Search_Contactdetail             = 10258;//拨号盘语音搜索联系人详情

    //拦截
    public static final int _EMID_PhoneBook_Filter_Logs_Add_WhiteList                      = 10556;//拦截日志加入白名单
    public static final int _EMID_PhoneBook_Filter_Logs_Restore_Sms                        = 10557;//拦截日志恢复短信
    public static final int _EMID_PhoneBook_Filter_Logs_Reply                              = 10558;//拦截日志回复
    public static final int _EMID_PhoneBook_Enter_Filter_Set                               = 10559;//进入拦截设置
    public static final int _EMID_PhoneBook_Filter_Mode_Standard_Info                      = 10562;//标准拦截模式
    public static final int _EMID_PhoneBook_Filter_Mode_BlackList_Only_Info                = 10563;//仅拦截黑名单模式
    public static final int _EMID_PhoneBook_Filter_Mode_WhiteList_Only_Info                = 10564;//仅接收白名单模式
    public static final int _EMID_PhoneBook_Filter_Mode_Custom_Info                        = 10565;//自定义拦截模式
    public static final int _EMID_PhoneBook_Filter_Mode_Select                             = 10566;//选择拦截模式
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_Busy_Info           = 10569;//拦截来电返回忙音
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_NoAnswer_Info       = 10570;//拦截来电返回无人接听
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use                      = 10571;//关键词拦截开关
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use_On_Info              = 10572;//关键词拦截开启
    public static final int _EMID_PhoneBook_Filter_Add_Keyword                             = 10573;//添加拦截关键词
    public static final int _EMID_PhoneBook_Filter_Call                                    = 10583;//拦截来电


    //--------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_Benchmark_Begin								= 60000;
	public static final int _EMID_Benchmark_Enter_App							= 60001;
	public static final int _EMID_Benchmark_Click_ImmediateBench				= 60002;
	public static final int _EMID_Benchmark_Click_ReBench						= 60003;
	public static final int _EMID_Benchmark_SwitchTo_Ranking					= 60004;
	public static final int _EMID_Benchmark_SwitchTo_Bench						= 60005;
	public static final int _EMID_Benchmark_State_UnBench						= 60006;
	public static final int _EMID_Benchmark_Terminate_Bench_And_OK				= 60007;
	public static final int _EMID_Benchmark_Terminate_Bench						= 60008;
	public static final int _EMID_Benchmark_Use_End								= 60009;
	/**
	 * Using sits at 69998, just below End, instead of following 60009. The values 60010 to 69997
	 * are not assigned in this class.
	 */
	public static final int _EMID_Benchmark_Using								= 69998;
	public static final int _EMID_Benchmark_End									= 69999;
}
