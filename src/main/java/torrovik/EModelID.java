/*
 * Defines numeric event codes in two forms: underscore-prefixed int constants, and EModelID
 * objects that each pair a table index, an int code and a name. Each EModelID constructor call
 * stores the new object in the private __values table at its index. The two convert methods scan
 * that table to map a code or a name back to its object. Codes fall into numeric bands such as
 * 10000 to 19999 and 60000 to 69999, marked by Begin and End constants. Because every constructor
 * writes into __values, the table is declared before the first instance.
 */
package torrovik;

/**
 * Final, and its only constructor is private, so code outside the class cannot create EModelID
 * objects. The static instances below therefore form a closed set. Because convert returns the
 * stored objects themselves, callers may compare results with == as well as by value().
 */
public final class EModelID {
	
    /**
     * Every _EMID_ int here is a compile-time constant, so javac copies its number into each class
     * that uses it. After changing one of these values, recompile the callers, or they keep the
     * old number. _EMID_PhoneBook_Begin and _EMID_PhoneBook_End (19999) bracket the phone-book
     * band, and the other _EMID_PhoneBook_ values in this class lie between 10001 and 10700.
     */
    public static final int _EMID_PhoneBook_Begin								= 10000;	//编码起始
	/**
	 * Values in this band are not declared in numeric order: 10001, 10002, 10004 and 10008 appear
	 * much further down, after the Benchmark ints. Search the whole class for a number before
	 * choosing a new code. Two names holding the same int cannot both be case labels in one
	 * switch, and anything that receives only the raw code cannot tell them apart.
	 */
	public static final int _EMID_PhoneBook_Chat_Switch              	        = 10003;    //聊一聊开关
	/**
	 * 10005 to 10007 run consecutively. 10004, between this group and the one above, belongs to
	 * _EMID_PhoneBook_Friend_List_Update, declared later in the class.
	 */
	public static final int _EMID_PhoneBook_Close_Desktop_Search	            	= 10005;
	public static final int _EMID_PhoneBook_Desktop_Search		            	    = 10006;
	public static final int _EMID_PhoneBook_Dialing_Search		            	= 10007;
	
	/**
	 * 10009 and 10010 are adjacent codes for the two call directions. The nearby numbers 10012,
	 * 10014 and 10015 are declared much later, with the receive-message and IP-call constants.
	 */
	public static final int _EMID_PhoneBook_Call_Out		            			= 10009;	//呼出电话
	public static final int _EMID_PhoneBook_Call_In									= 10010;	//呼入电话
	
	/**
	 * The matching reconnect code 10021 is _EMID_PhoneBook_Reconnect, declared near the end of the
	 * phone-book list. 10019, just below, belongs to _EMID_PhoneBook_Report_Stat_Error.
	 */
	public static final int _EMID_PhoneBook_Disconnect	                	        = 10020;	//断网
	
	/**
	 * 10025, 10026 and 10027 are consecutive, one per IP-dial setting, so the offset from 10025
	 * tells the three apart: 10026 - 10025 = 1 picks the long-distance option. They are declared
	 * before 10022 to 10024 even though their values are higher.
	 */
	public static final int _EMID_PhoneBook_Auto_IpDial_All	                	    = 10025;	//IP拨号 不论号码
	public static final int _EMID_PhoneBook_Auto_IpDial_Long_Distance			    = 10026;	//IP拨号 长途
	public static final int _EMID_PhoneBook_Auto_IpDial_Close					    = 10027;	//IP拨号 关闭
	
	/**
	 * 10022 to 10024 fill the gap between 10021 and 10025. These three desktop-search actions form
	 * their own run, apart from the plain desktop-search codes 10005 and 10006 above.
	 */
	public static final int _EMID_PhoneBook_Desktop_Search_Dial					    = 10022;	//桌面搜索拨号(点击桌面搜索窗口)
	public static final int _EMID_PhoneBook_Desktop_Search_Sms					    = 10023;	//桌面搜索短信(点击桌面搜索窗口)
	public static final int _EMID_PhoneBook_Desktop_Search_Card					    = 10024;	//桌面搜索名片
		
	/**
	 * 10032 and 10033 start a private-room run that continues at 10034 with
	 * _EMID_PhoneBook_Move_Sms_To_PrivateRoom, declared much later.
	 */
	public static final int _EMID_PhoneBook_Create_PrivateRoom					    = 10032;	//创建私密房间
	public static final int _EMID_PhoneBook_Enter_PrivateRoom					    = 10033;	//进入私密房间
	
	/**
	 * 10062 to 10064 sit directly after _EMID_PhoneBook_One_Key_Call (10061) and directly before
	 * the number-location run 10065 to 10071. There is no free code on either side of this block.
	 */
	public static final int _EMID_PhoneBook_Add_Contactdesktop						= 10062;		//添加通讯录小组件
	public static final int _EMID_PhoneBook_Bump_Exchangecard						= 10063;		//摇一摇互传名片
	public static final int _EMID_PhoneBook_Circle_Info							    = 10064;
	
	/**
	 * The import codes are split across three separate runs: 10082 and 10083 here, 10246 to 10248
	 * on the next lines, and 10515 and 10516 below. The avatar pulls 10249 and 10250 are declared
	 * elsewhere. Grouping these constants by name does not give a numeric range, so test each code
	 * on its own.
	 */
	public static final int _EMID_PhoneBook_Enter_Import_PengyouNet_From_Tooltab	= 10082;	//从工具tab栏进入导入增强权限
	public static final int _EMID_PhoneBook_Click_Start_Import_PengyouNet_Button	= 10083;	//点击导入增强权限
	/**
	 * 10246 to 10248 are followed in value by _EMID_PhoneBook_Pull_Avatar_From_PengyouNet (10249)
	 * and _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook (10250). These pair with the button codes
	 * 10247 and 10248 in the same order.
	 */
	public static final int _EMID_PhoneBook_Enter_Import_Avatar_From_Tooltab		= 10246;	//从工具栏进入导入头像增强
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_PengyouNet_Button  = 10247;	//点击导入头像增强增强权限
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_QQPhonebook_Button = 10248;	//点击导入头像QQ通讯录
	/**
	 * 10515 and 10516 come directly after _EMID_PhoneBook_Group_Sort_Success (10514), far from the
	 * other avatar-import codes.
	 */
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Button 		= 10515;	//点击导入头像增强增强
	public static final int _EMID_PhoneBook_Click_Start_Import_Avatar_Default 		= 10516;	//点击导入头像默认头像
	
	
	/**
	 * 10075 and 10076 continue the run begun by the call-record codes 10073 and 10074, which are
	 * declared further down.
	 */
	public static final int _EMID_PhoneBook_BigExpression_UsedBySms	        	    = 10075;	//短信大表情使用(发送)
	public static final int _EMID_PhoneBook_BigExpression_UsedByQxin	        	= 10076;	//Q信大表情使用(发送)
	
	/**
	 * These upper-case names (10237 to 10239) use a different naming style from most constants
	 * here, but they share the same int type and band. The style says nothing about the value.
	 * 10240 to 10242 a few lines below continue the run.
	 */
	public static final int _EMID_PHONEBOOK_QXIN_MODEL_ENTER       	                = 10237;	//Q信技能进入
	public static final int _EMID_PHONEBOOK_QXIN_STATUS_NO_AUTO_FORWARD             = 10238;	//Q信无应答转发状态
	public static final int _EMID_PHONEBOOK_QXIN_CHANGE_NO_AUTO_FORWARD       	    = 10239;	//Q信技能进入后点击改变无应答转发
	/**
	 * Declared with the higher code first: close is 10136 and open is 10135. The status codes
	 * 10133 and 10134 appear later as _EMID_PhoneBook_Is_Status_Open_Qxin_Network and
	 * _EMID_PhoneBook_Is_Status_Close_Qxin_Network, so 10133 to 10136 form one block.
	 */
	public static final int _EMID_PhoneBook_Click_Close_Qxin_Networ                 = 10136;	//点击关闭Q信网络提醒
	public static final int _EMID_PhoneBook_Click_Open_Qxin_Networ                  = 10135;	//点击开启Q信网络提醒

    /**
     * Seven consecutive codes, 10175 to 10181, one per entry point named in the suffix. The offset
     * from 10175 gives the entry's position in this list; for example, 10178 - 10175 = 3 for the
     * fourth. 10174 just below is _EMID_PhoneBook_RUN_PHONEBOOK.
     */
    public static final int _EMID_PhoneBook_ActivateQXin_From_Dialog                = 10175; //QXIN拨号盘
    public static final int _EMID_PhoneBook_ActivateQXin_From_Personalcard          = 10176; //QXIN个人资料
    public static final int _EMID_PhoneBook_ActivateQXin_From_Account               = 10177; //QXIN帐号
    public static final int _EMID_PhoneBook_ActivateQXin_From_QFriend               = 10178; //QXIN Q友
    public static final int _EMID_PhoneBook_ActivateQXin_From_Send_Face             = 10179; //QXIN发表情
    public static final int _EMID_PhoneBook_ActivateQXin_From_Friend_Guide          = 10180; //QXIN好友引导
    public static final int _EMID_PhoneBook_ActivateQXin_From_Pengyou               = 10181; //QXIN朋友

    /**
     * 10241 is declared before 10240, and 10242 after both. Together they form the run 10240 to
     * 10242, directly after the 10237 to 10239 group above.
     */
    public static final int _EMID_PHONEBOOK_COMPOESEMSG_CALL       	                = 10241;	//短信发信进入电话
    public static final int _EMID_PHONEBOOK_CALLLOG_EXPAND_CALL                     = 10240;	//通话记录展开执行电话
    public static final int _EMID_PHONEBOOK_CONTACT_CLICK_PHONENUMBER_CALL          = 10242; //通讯录点击电话号码

    /**
     * This sits in the middle of the list, yet constants declared after it, such as 10089, still
     * fall inside the band; membership goes by value, not by position in the source. 19999 is the
     * top of the phone-book range it brackets with _EMID_PhoneBook_Begin.
     */
    public static final int _EMID_PhoneBook_End								    = 19999;	//编码结束
	
	
	//移动广告投放----------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Advertise_Banner_Hit			            = 10089;	//广告条点击数	

	//安全小助手相关----------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Backup_Phonebook                            = 10667;	//点击号码备份
	/**
	 * 10667 and 10668 are adjacent codes for the two backup buttons.
	 * _EMID_PhoneBook_Backup_Cloudcontacts_Click on the next line drops back to 10293, so codes
	 * under one section comment do not share a numeric range.
	 */
	public static final int _EMID_PhoneBook_Backup_Sms                                  = 10668;	//点击短信备份
	public static final int _EMID_PhoneBook_Backup_Cloudcontacts_Click                  = 10293;	//点击云通讯录
	/**
	 * 10662 to 10665 are consecutive favourite counts, declared with 10664 first. 10659 for the
	 * bind entry ends this section.
	 */
	public static final int _EMID_PhoneBook_Favorite_Add_Count                          = 10664;	//收藏增加记录
	public static final int _EMID_PhoneBook_Favorite_Add_Sms                            = 10662;	//收藏来自短信
	public static final int _EMID_PhoneBook_Favorite_Add_Sms_Attachment                  = 10663;	//收藏来自短信附件
	public static final int _EMID_PhoneBook_Favorite_Add_Edit_Count                     = 10665;	//收藏增加记录编辑
	public static final int _EMID_PhoneBook_Bind_QQ_Info                                = 10659;	//绑定ｑｑ

	//电话助手---------------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_PhoneBook_Carepeople_Call                             = 10645;	//电话助手拨打
	/**
	 * The care-people codes span 10642 to 10649 in mixed declaration order (10645 first, then
	 * 10642), with 10657 and 10658 for the setting counts. When mapping codes back to names, read
	 * the values, not the order.
	 */
	public static final int _EMID_PhoneBook_Carepeople_Click_Add                        = 10642;	//点击添加按钮
	public static final int _EMID_PhoneBook_Carepeople_Edit                             = 10649;	//特别关心人修改
	public static final int _EMID_PhoneBook_Carepeople_Into_Contactdetail               = 10648;	//进入联系人详情
	public static final int _EMID_PhoneBook_Carepeople_Qxin                             = 10647;	//电话助手界面点击Q信
	public static final int _EMID_PhoneBook_Carepeople_Save_Success                     = 10643;	//特别关心人保存成功
	public static final int _EMID_PhoneBook_Carepeople_Set_Info                         = 10657;	//特别关心人设置信息
	public static final int _EMID_PhoneBook_Carepeople_Set_Count                        = 10658;	//特别关心人设置数
	/**
	 * The attention codes 10679, 10680, 10681 and 10685 are interleaved with 10688 a few lines
	 * below, and with _EMID_PhoneBook_Invite_Attention_By_Sms_Count (10678), which is declared
	 * much later.
	 */
	public static final int _EMID_PhoneBook_Call_To_Attention                           = 10685;	//点击关注
	public static final int _EMID_PhoneBook_Attention_Count                              = 10680;	//关注联系人
	public static final int _EMID_PhoneBook_Add_Attention_Count                          = 10681;	//添加关注联系人
	public static final int _EMID_PhoneBook_Download_pb_By_Sms_Invite                    = 10679;	//短信邀请下载通讯录
	public static final int _EMID_PhoneBook_Expand_Click_Detail_Button                   = 10688;	//展开后点击查看详情
	/**
	 * 10644 and 10646 fill gaps inside the care-people run 10642 to 10649 that began higher up in
	 * this section.
	 */
	public static final int _EMID_PhoneBook_Carepeople_Sms_Invite_Open                  = 10644;	//短信邀请特别关心人开通
	public static final int _EMID_PhoneBook_Carepeople_Sms                              = 10646;	//电话助手界面点击短信

	//消息盒子相关
	public static final int _EMID_PhoneBook_CallLog_All                                  = 10366;	//通话记录
	/**
	 * 10637 lies between _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Sucess (10636) and
	 * _EMID_PhoneBook_Location_Tip_Click (10639), both declared later.
	 */
	public static final int _EMID_PhoneBook_Call_Tips_Click                             = 10637;	//点击消息盒子通知栏

	//通讯录记录
	public static final int _EMID_PhoneBook_Contact_Tab_More								= 10098;		//通讯录tab菜单More点击记录
	/**
	 * 10167 sits between _EMID_PhoneBook_Dial_Tiles_Set (10166) and
	 * _EMID_PhoneBook_Lettertiles_Search (10168). 10170 and 10172 on the next lines bracket
	 * _EMID_PhoneBook_IP_Call_Out_Success (10171).
	 */
	public static final int _EMID_PhoneBook_Contact_Add 									= 10167;		//通讯录 添加
    public static final int _EMID_PhoneBook_Cloudcontacts									= 10170;		//云通讯录
	/**
	 * 10296 is far above its neighbours here; this section groups codes by topic only, not by
	 * value.
	 */
	public static final int _EMID_PhoneBook_Contactdesktop_Use								= 10296;		//通讯录小组件使用数
	public static final int _EMID_PhoneBook_Add_Contactdesktop_Success						= 10172;		//添加通讯录小组件成功

	/**
	 * 10383 sits between the frequency-sort codes 10380 and 10381 and the connection-time buckets
	 * that start at 10389.
	 */
	public static final int _EMID_PhoneBook_Call_Before_Edit								= 10383;		//用户拨打电话前编辑电话号码的项数

    //联系人记录
	public static final int _EMID_PhoneBook_Contactlist_Search								= 10158;	//通讯录搜索
	/**
	 * Declared in the order 10158, 10157, 10160, 10159, the four list and search codes cover 10157
	 * to 10160 without a gap. 10169 for dialling follows a few lines later.
	 */
	public static final int _EMID_PhoneBook_Contactlist_Index_Contactdetail					= 10157;	//通讯录列表点击进入联系人详情
	public static final int _EMID_PhoneBook_Contactlist_T9search_Clickresult				= 10160;	//通讯录T9搜索点击联系人
	public static final int _EMID_PhoneBook_Contactlist_Search_Clickresult					= 10159;	//通讯录搜索界面点击联系人
	public static final int _EMID_PhoneBook_Contactlist_Search_Dial  						= 10169;	//通讯录拨打电话
    /**
     * 10290 and the pair 10259/10260 belong to different runs. 10289 (area sort) precedes 10290,
     * while the voice-search pair continues the dial-pad voice codes 10256 to 10258.
     */
    public static final int _EMID_PhoneBook_Contactlist_Mapmode_Search						= 10290;	//通讯录地图模式搜索
    public static final int _EMID_PhoneBook_Contactlist_Voice_Search						= 10259;	//通讯录语音搜索
    public static final int _EMID_PhoneBook_Contactlist_Voice_Search_Contactdetail			= 10260;	//通讯录语音搜索进入联系人详情
    /**
     * 10198 to 10201 are consecutive contact counts. The card codes 10202 to 10207 in the next
     * section continue the same run.
     */
    public static final int _EMID_PhoneBook_Contacts_New_Count                      		= 10198;	//通讯录新加联系人
	public static final int _EMID_PhoneBook_Contacts_Edit_Count                      		= 10199;	//通讯录编辑联系人
    public static final int _EMID_PhoneBook_Contacts_Delete_Count                      		= 10200;	//通讯录删除联系人
    public static final int _EMID_PhoneBook_Contacts_Search_Count                      		= 10201;	//通讯联系人搜索
	/**
	 * The sort codes are spread out: 10343 for area info, 10380 and 10381 for frequency, 10362 for
	 * A-Z. 10289, for the plain area sort, is declared in a later section.
	 */
	public static final int _EMID_PhoneBook_Contactlist_Distance_Sort_Info                  = 10343;    //通讯录按区域排序信息
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort                      = 10380;    //通讯录按联系频率排序
	public static final int _EMID_PhoneBook_Contactlist_Frequency_Sort_Info                 = 10381;    //通讯录按联系频率排序信息
	public static final int _EMID_PhoneBook_Contactlist_Az_Sort_Info                        = 10362;    //通讯录按A-Z排序
    /**
     * 10346 to 10351 form one run covering the starred-contact and expand actions. 10347 and 10348
     * are declared a few lines below the others.
     */
    public static final int _EMID_PhoneBook_Contactlist_StarredContact                      = 10346;    //通讯录点击顶部的联系人
    public static final int _EMID_PhoneBook_Contactlist_Expand_Dial                         = 10349;    //通讯录列表展开拨号
    public static final int _EMID_PhoneBook_Contactlist_Expand_Sms                          = 10350;    //通讯录列表展开短信
    public static final int _EMID_PhoneBook_Contactlist_Expand_Contactdetail                = 10351;    //通讯录列表展开联系人详情
	public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Add                = 10347;    //通讯录详情添加到顶部
	public static final int _EMID_PhoneBook_Contactdetail_StarredContact_Cancel             = 10348;    //通讯录详情从顶部取消
	/**
	 * 10534 to 10537 are consecutive reminder codes. 10619, for cancelling the birthday reminder,
	 * stands apart, next to _EMID_PhoneBook_Message_send_Qiezi_Count (10620).
	 */
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Remind            = 10534;    //通讯录详情新建提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Call              = 10535;    //通讯录详情新建电话提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Sms               = 10536;    //通讯录详情新建短信提醒
	public static final int _EMID_PhoneBook_Contactdetail_New_Time_Remind_Brithday          = 10537;    //通讯录时间提醒新建生日提醒
	public static final int _EMID_PhoneBook_Contactdetail_Cancel_Time_Remind_Brithday       = 10619;    //通讯录时间提醒取消生日提醒
	
	//云通讯录编辑
    public static final int _EMID_PhoneBook_Card_Edit_MyCard_Count  	                    = 10204; //个人资料修改
	/**
	 * 10205 has no trailing comment but fills 10202 to 10207 with its neighbours. 10324 to 10327
	 * below are a separate, later run for further card edits.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_MyPhoto_Count  	                = 10205;
	public static final int _EMID_PhoneBook_Card_Edit_Status_Count  	                = 10206; //设置心情
	public static final int _EMID_PhoneBook_Card_Edit_Nick_Count  	                    = 10207; //设置昵称
	/**
	 * 10324 to 10327 follow directly after _EMID_PhoneBook_Register_back_Count (10323) and lead
	 * into the account codes 10328 to 10330.
	 */
	public static final int _EMID_PhoneBook_Card_Edit_hobby_Count  	                    = 10324;
	public static final int _EMID_PhoneBook_Card_Edit_identify_Count  	                = 10325;
	public static final int _EMID_PhoneBook_Card_Edit_photo_Count  	                    = 10326;
	public static final int _EMID_PhoneBook_Card_Edit_school_Count  	                = 10327;
	/**
	 * 10202 and 10203 are declared after 10204 to 10207, although they come first in value.
	 */
	public static final int _EMID_PhoneBook_Card_ViewCard_Count  	                    = 10202; //浏览个人资料
	public static final int _EMID_PhoneBook_Card_RefreshCard_Count  	                = 10203; //刷新个人资料
	/**
	 * 10291 follows 10290 (_EMID_PhoneBook_Contactlist_Mapmode_Search). 10487 and 10504 are
	 * one-off codes outside that run.
	 */
	public static final int _EMID_PhoneBook_Card_Clickaddress_Gotomap					 	= 10291; //个人资料点击地址跳转到地图
	public static final int _EMID_PhoneBook_Card_ViewCard_Big_Image_Count  	            = 10487; //电话簿查看大图数
	public static final int _EMID_PhoneBook_Card_ViewCard_Refresh_Count  	            = 10504; //进入自己的个人信息界面点击刷新

	//帐号
	public static final int _EMID_PhoneBook_Account_Match_Phonenumber                   = 10328; //帐号匹配手机号
	/**
	 * 10328 to 10330 are consecutive. 10331 and 10332 after them are the quter search codes,
	 * declared much later.
	 */
	public static final int _EMID_PhoneBook_Account_Match_Facebook                      = 10329; //帐号匹配Facebook
	public static final int _EMID_PhoneBook_Account_Password_Modify                     = 10330; //帐号修改密码

	//云通讯录短信（原聊一聊）
    public static final int _EMID_PhoneBook_Chat_Delete_Chat_Count                  = 10209;			//删除单个聊天信息
	/**
	 * With 10209 declared on the line above, the chat codes cover 10208 to 10215 in scrambled
	 * declaration order. 10488 and 10621 for the big-image views lie outside that run.
	 */
	public static final int _EMID_PhoneBook_Chat_Edit_Sound_Count 	                = 10208; 			//编辑声音设置
    public static final int _EMID_PhoneBook_Chat_Edit_Vibrate_Count                 = 10211;  			//编辑震动设置
    public static final int _EMID_PhoneBook_Chat_Delete_dialogue_Count              = 10212;			//删除某条对话
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_all_Count 	        = 10213; 			//删除全部对话
	public static final int _EMID_PhoneBook_Chat_Delete_dialogue_auto_Count 	    = 10214;			//自动删除对话
	public static final int _EMID_PhoneBook_Chat_MissQ_Count 						= 10215; 			//未接电话处理（Q信）
	/**
	 * 10210 is declared after 10215, yet in value it sits between 10209 and 10211.
	 */
	public static final int _EMID_PhoneBook_Chat_History_Count                 	    = 10210;			//导入聊天记录
	public static final int _EMID_PhoneBook_Chat_Big_Image_Count               	    = 10488;			//大图查看
	public static final int _EMID_PhoneBook_Chat_Big_Image_Rotate_Count            	= 10621;  			//旋转大图

	/**
	 * 10483 and 10482 start a run of four. It ends with
	 * _EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD (10484) and
	 * _EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail (10485), declared later.
	 */
	public static final int _EMID_PhoneBook_Choice_Improt_PrivateMsg_From_SD        = 10483;            //从SD卡选择导入私密短信
	public static final int _EMID_PhoneBook_Cancel_MultiSim_Mode                    = 10482;  			//取消双卡模式

	//用户统计
	public static final int _EMID_PhoneBook_Exit_Count   								    = 10321;        //用户统计

	//收藏夹
	public static final int _EMID_PhoneBook_Favorite_Enter                                  = 10049;                //收藏夹点击进入
	/**
	 * 10049 and 10050 are adjacent. The number-label codes 10274 and 10275 and the group-editor
	 * code 10446 are unrelated in value.
	 */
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
     * The check status codes fill 10101 to 10110 without a gap, though 10104 and 10103 are
     * declared in swapped order. Two different failure constants (10105 and 10106) carry the same
     * trailing comment, so only their names and values tell them apart.
     */
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECK_COUNTS                     = 10101;                //开始检查
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_SUCCESS_SHANGCHUAN               = 10102;                //上传成功
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_SESSIONKEY_EXPIRED               = 10104;                //SessionKey过期
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_CHECKING                         = 10103;                //检测中
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_GZ                = 10105;                //网络请求失败
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_FAILED_QX                = 10106;                //网络请求失败
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NETWORK_ERR                      = 10107;                //网络错误
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NOT_LOGINED                      = 10108;                //用户不在线
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_ADDEDPHONES                   = 10109;                //新增号码为0
    public static final int _EMID_PhoneBook_CHECK_ERRCODE_NO_HANDLEDATA_WELL               = 10110;                //数据处理不成功

	//来电秀
	public static final int _EMID_PhoneBook_Callerid_Show_Set_Info                          = 10354;                //电话设置中的来电秀设置
    /**
     * 10585 and 10586 form the on/off pair for the caller-show switch; 10354 above records the
     * setting itself.
     */
    public static final int _EMID_PhoneBook_Callerid_Show_Set_On                            = 10585;                //来电秀开启
    public static final int _EMID_PhoneBook_Callerid_Show_Set_Off                           = 10586;                //来电秀关闭

    /**
     * 10355 follows 10354 and precedes _EMID_PhoneBook_Calls_Banner_Set_Info (10356) and
     * _EMID_PhoneBook_Dial_Tiles_To_Program (10358).
     */
    public static final int _EMID_PhoneBook_Connected_Vibration_Set_Info                    = 10355;                //接通后的震动设置

    public static final int _EMID_PhoneBook_Enter_Favorite_List                             = 10339;                //收藏夹入口

	//设置页面
	public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Tool                     = 10333;                //从工具进入私密短信
    /**
     * 10333 and 10334 pair with 10372 for the notification entry. 10333 comes directly after
     * _EMID_PhoneBook_Quter_Search_Friend_Country (10332).
     */
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_Hide                     = 10334;                //从隐藏入口进入私密短信
    public static final int _EMID_PhoneBook_Enter_Private_Sms_From_notifacation             = 10372;                //从通知栏进入私密短信

	//第一次使用给缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Times                           = 10338;                //缺省设置次数
    public static final int _EMID_PhoneBook_Default_Setting_Set_Dialpad                     = 10363;                //拨号盘缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Set_Contact                     = 10364;                //通讯录缺省值
    public static final int _EMID_PhoneBook_Default_Setting_Set_Sms                         = 10365;                //短信缺省值
    
    /**
     * These constants have no shared section, and their values range from 10164 to 10654. Check
     * each one against the rest of the class before reusing a number.
     */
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
     * Declared from the slowest bucket to the fastest: 10392, 10391, 10390, 10389. Read upward,
     * 10389 is the 2-second bucket and each step up is a slower one. The picture-timing codes
     * 10393 to 10398 continue directly after.
     */
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_Exceed10s                 = 10392; //超过10s
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In10s                     = 10391; //10s内
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In5s                      = 10390; //5s内
    public static final int _EMID_PhoneBook_Connect_To_Firstnews_In2s                      = 10389; //2s内



    /**
     * 10043 lies in the early registration area: the run 10036 to 10042 ends just below it, and
     * the intercept codes 10044 to 10048 begin just after.
     */
    public static final int _EMID_PhoneBook_Account_Count                                  = 10043;

    /**
     * 10318 sits between _EMID_PhoneBook_Forgot_Password_Count (10317) and
     * _EMID_PhoneBook_Login_Count (10319).
     */
    public static final int _EMID_PhoneBook_Create_new_Account_Count                       = 10318; //创建新帐号

    /**
     * 10461 precedes _EMID_PhoneBook_New_Sms (10463) and the dialogue codes that start at 10464.
     */
    public static final int _EMID_PhoneBook_Dialpad_Sound_Set_Info                         = 10461;//拨号设置拨号音

    /**
     * 10150 sits just below the dial-pad search codes 10152 to 10155.
     */
    public static final int _EMID_PhoneBook_Custom_Usednumber                              = 10150;


    /**
     * 10641 sits directly below the care-people run that starts at 10642.
     */
    public static final int _EMID_PhoneBook_Appversion_Proversion_Introduce                = 10641;

    /**
     * The black-list codes are declared 10575, 10574, 10576, 10577 and cover 10574 to 10577. 10501
     * and 10502 for the one-key switches form a separate pair, followed by
     * _EMID_PhoneBook_Quterlist_Unblock_Count (10503).
     */
    public static final int _EMID_PhoneBook_BlackList_Add_Success                          = 10575;//黑名单添加
    public static final int _EMID_PhoneBook_BlackList_Edit_Success                         = 10574;//黑名单编辑
    public static final int _EMID_PhoneBook_BlackList_Record_Count                         = 10576;//黑名单记录数
    public static final int _EMID_PhoneBook_BlackList_Cancel_One_Filter_Info               = 10577;//黑名单取消单条拦截
    public static final int _EMID_PhoneBook_Blocklist_Open_Count                           = 10501;  //黑名单一键开启点击

    public static final int _EMID_PhoneBook_Blocklist_Unblock_Count                        = 10502;  //黑名单一键解禁点击
    /**
     * 10100 sits between _EMID_PhoneBook_First_Boot (10099) and the check codes that begin at
     * 10101.
     */
    public static final int _EMID_PhoneBook_Backgroud_Resign_Active                        = 10100;
    /**
     * 10154, together with _EMID_PhoneBook_Callrecord_Dial (10155), lies next to the dial-pad
     * search codes 10152 and 10153.
     */
    public static final int _EMID_PhoneBook_Dialpad_Dial                                   = 10154;//拨号界面拨号事件

    public static final int _EMID_PhoneBook_Dial_Tiles_Set                                 = 10166;//磁贴设置拨号事件

    /**
     * 10445 follows the two OS-info codes 10443 and 10444 and precedes 10446.
     */
    public static final int _EMID_PhoneBook_Break_Info                                     = 10445;
    /**
     * 10486 comes right after the private-message import failure 10485 and before the card
     * big-image code 10487.
     */
    public static final int _EMID_PhoneBook_Click_Clear_MissCall                           = 10486;//清除未接来电
    /**
     * 10132 sits just below the Qxin network status and click codes 10133 to 10136.
     */
    public static final int _EMID_PhoneBook_Click_Download_New_Version                     = 10132;//下载新版本
    /**
     * 10406 continues directly after the call-log expand codes 10403 to 10405.
     */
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
    /**
     * Company search success is 10232 on the line above and failure is 10233. With 10234 to 10236,
     * the company codes run from 10232 to 10236, ending just before 10237.
     */
    public static final int _EMID_PhoneBook_Company_Search_Failed                          = 10233;//企业搜索失败
    public static final int _EMID_PhoneBook_Company_Add_Contact                            = 10234;//企业添加联系人
    public static final int _EMID_PhoneBook_Company_Call                                   = 10235;//企业拨打
    public static final int _EMID_PhoneBook_Company_Sms                                    = 10236;//企业短信

    //对话
    public static final int _EMID_PhoneBook_Dialogue_Call                                  = 10464;//对话拨打
    /**
     * With 10464 on the line above, the dialogue codes 10464 to 10466 are consecutive. 10612 and
     * 10674 are one-offs; 10674 comes right after the call-detail black-list code 10673.
     */
    public static final int _EMID_PhoneBook_Dialogue_Facetime                              = 10465;//对话Facetime
    public static final int _EMID_PhoneBook_Dialogue_Contactdetail                         = 10466;//对话联系人详情
    public static final int _EMID_PhoneBook_Dialogue_New_Sms                               = 10612;//对话新短信
    public static final int _EMID_PhoneBook_Dialogue_Click_Add_BlackList                   = 10674;//对话加入黑名单

    //拨号盘
    public static final int _EMID_PhoneBook_Dialpad_Search_Dial                            = 10152;//拨号盘搜索拨号
    /**
     * Dial-pad codes appear in three runs: 10152 to 10153 for search, 10474 to 10476 for the
     * expanded row, and 10256 to 10258 for voice. _EMID_PhoneBook_Dialpad_Search_Facetime (10552)
     * sits beside _EMID_PhoneBook_Callrecord_Facetime (10551).
     */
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
    /**
     * The filter codes fill 10556 to 10573 except 10560 and 10561, which are
     * _EMID_PhoneBook_Intercept_Switch_Use and _EMID_PhoneBook_Intercept_Switch_Use_On_Info,
     * declared later. _EMID_PhoneBook_Filter_Call (10583) pairs with _EMID_PhoneBook_Filter_Sms
     * (10584).
     */
    public static final int _EMID_PhoneBook_Filter_Logs_Restore_Sms                        = 10557;//拦截日志恢复短信
    public static final int _EMID_PhoneBook_Filter_Logs_Reply                              = 10558;//拦截日志回复
    public static final int _EMID_PhoneBook_Enter_Filter_Set                               = 10559;//进入拦截设置
    /**
     * 10562 to 10565 give one code per filter mode, and 10566 records choosing one. A mode's code
     * minus 10562 gives its position 0 to 3; for example, 10564 - 10562 = 2 for the
     * white-list-only mode.
     */
    public static final int _EMID_PhoneBook_Filter_Mode_Standard_Info                      = 10562;//标准拦截模式
    public static final int _EMID_PhoneBook_Filter_Mode_BlackList_Only_Info                = 10563;//仅拦截黑名单模式
    public static final int _EMID_PhoneBook_Filter_Mode_WhiteList_Only_Info                = 10564;//仅接收白名单模式
    public static final int _EMID_PhoneBook_Filter_Mode_Custom_Info                        = 10565;//自定义拦截模式
    public static final int _EMID_PhoneBook_Filter_Mode_Select                             = 10566;//选择拦截模式
    /**
     * 10569 and 10570 are the two return-signal variants for a filtered call. They follow
     * _EMID_PhoneBook_Manager_BlackList (10567) and _EMID_PhoneBook_Manager_WhiteList (10568).
     */
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_Busy_Info           = 10569;//拦截来电返回忙音
    public static final int _EMID_PhoneBook_Filter_IncomingCall_Return_NoAnswer_Info       = 10570;//拦截来电返回无人接听
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use                      = 10571;//关键词拦截开关
    public static final int _EMID_PhoneBook_Filter_Keyword_Switch_Use_On_Info              = 10572;//关键词拦截开启
    public static final int _EMID_PhoneBook_Filter_Add_Keyword                             = 10573;//添加拦截关键词
    public static final int _EMID_PhoneBook_Filter_Call                                    = 10583;//拦截来电


    //--------------------------------------------------------------------------------------------------------------------------------
	public static final int _EMID_Benchmark_Begin								= 60000;
	/**
	 * The _EMID_Benchmark_ ints mirror the EModelID instances built at the end of the class. Each
	 * has an instance with the same name minus the leading underscore and the same value; for
	 * example, 60001 here matches EMID_Benchmark_Enter_App at index 1737. Keep both in step when
	 * editing either.
	 */
	public static final int _EMID_Benchmark_Enter_App							= 60001;
	public static final int _EMID_Benchmark_Click_ImmediateBench				= 60002;
	public static final int _EMID_Benchmark_Click_ReBench						= 60003;
	public static final int _EMID_Benchmark_SwitchTo_Ranking					= 60004;
	public static final int _EMID_Benchmark_SwitchTo_Bench						= 60005;
	public static final int _EMID_Benchmark_State_UnBench						= 60006;
	public static final int _EMID_Benchmark_Terminate_Bench_And_OK				= 60007;
	public static final int _EMID_Benchmark_Terminate_Bench						= 60008;
	/**
	 * 60009 is one above the last event code, 60008. _EMID_SecureJB_Use_End (40085) and
	 * _EMID_QQPim_Use_End (30079) follow the same pattern.
	 */
	public static final int _EMID_Benchmark_Use_End								= 60009;
	/**
	 * _Using and _End take the two top codes of the 60000 to 69999 band, 69998 and 69999, far
	 * above the events. The SecureJB band does the same with 49998 and 49999.
	 */
	public static final int _EMID_Benchmark_Using								= 69998;
	public static final int _EMID_Benchmark_End									= 69999;
    /**
     * From here to the end of the phone-book ints, the codes are back in the 10000 band even
     * though they follow the Benchmark block. They have no section comments, and many of them fill
     * runs begun above.
     */
    public static final int _EMID_PhoneBook_Filter_MsgList_Single_Recipient = 10117;
    public static final int _EMID_PhoneBook_Filter_MsgList_Group_Chat = 10118;
    /**
     * 10099, together with 10004, 10008, 10002 and 10001 on the following lines, fills the low
     * gaps left in the first block of the class.
     */
    public static final int _EMID_PhoneBook_First_Boot = 10099;
    public static final int _EMID_PhoneBook_Friend_List_Update = 10004;
    public static final int _EMID_PhoneBook_Friend_Search = 10008;
    public static final int _EMID_PhoneBook_Friend_Switch = 10002;
    /**
     * 10015 for an IP call and 10171 for a successful one are far apart. A success code does not
     * follow from its attempt code by a fixed offset.
     */
    public static final int _EMID_PhoneBook_IP_Call_Out = 10015;
    public static final int _EMID_PhoneBook_IP_Call_Out_Success = 10171;
    /**
     * 10028 sits between the IP-dial settings (10025 to 10027) and
     * _EMID_PhoneBook_MicroSMS_Add_Face (10029).
     */
    public static final int _EMID_PhoneBook_Iap = 10028;
    public static final int _EMID_PhoneBook_Install_Not_Active = 10001;
    public static final int _EMID_PhoneBook_Invit_Friend_Msg = 10018;
    /**
     * 10594 stands alone here. The picture-timing codes that resemble it in name, 10393 to 10398,
     * live in a different run.
     */
    public static final int _EMID_PhoneBook_Receive_Bigpicture = 10594;
    public static final int _EMID_PhoneBook_Receive_MMS = 10014;
    /**
     * 10012 and 10014 are the message and MMS receive codes. 10021, a few lines down, pairs with
     * _EMID_PhoneBook_Disconnect (10020).
     */
    public static final int _EMID_PhoneBook_Receive_Message = 10012;
    public static final int _EMID_PhoneBook_Reconnect = 10021;
    public static final int _EMID_PhoneBook_Recent_Into_Contactdetail = 10654;
    /**
     * 10133 pairs with _EMID_PhoneBook_Is_Status_Close_Qxin_Network (10134), declared much later,
     * and with the click codes 10135 and 10136 near the top.
     */
    public static final int _EMID_PhoneBook_Is_Status_Open_Qxin_Network = 10133;
    public static final int _EMID_PhoneBook_One_Key_Call = 10061;
    /**
     * 10243 continues the run 10237 to 10242 declared near the top. It is followed by
     * _EMID_PhoneBook_Pull_Contact_From_PengyouNet (10244).
     */
    public static final int _EMID_PhoneBook_QXinView_Enter = 10243;
    /**
     * Together with _EMID_PhoneBook_Forgot_Password_Count (10317) and
     * _EMID_PhoneBook_Create_new_Account_Count (10318), 10319 completes the account run 10317 to
     * 10319.
     */
    public static final int _EMID_PhoneBook_Login_Count = 10319;
    /**
     * The quter codes are split: 10331 and 10332 here, 10193 to 10197 below, and 10436, 10437 and
     * 10495 elsewhere. Of these two, the one declared second (10331) is the lower.
     */
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Country = 10332;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Sex = 10331;
    public static final int _EMID_PhoneBook_Quter_View_NewFriend_Count = 10196;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_Count = 10197;
    public static final int _EMID_PhoneBook_Quter_Invite_Count = 10195;
    public static final int _EMID_PhoneBook_Quter_CheckFriend_Count = 10194;
    public static final int _EMID_PhoneBook_Quter_AddFriend_Count = 10193;
    /**
     * 10190 to 10192 are consecutive registration codes, declared in the order 10191, 10192,
     * 10190. They sit right below the quter run 10193 to 10197.
     */
    public static final int _EMID_PhoneBook_Get_VerifyCode_Count = 10191;
    public static final int _EMID_PhoneBook_Register_FaceBook_Count = 10192;
    public static final int _EMID_PhoneBook_Register_IVR_Count = 10190;
    /**
     * 10036 to 10042 are the registration-outcome run. Auto and manual each have a total code and
     * a time-out code: auto uses 10037 and 10040, manual uses 10041 and 10042. So only the manual
     * pair is adjacent.
     */
    public static final int _EMID_PhoneBook_Register_NetworkProblem = 10036;
    public static final int _EMID_PhoneBook_Register_Get_SMSNumber_Fail = 10038;
    public static final int _EMID_PhoneBook_Register_Send_SMS_Fail = 10039;
    public static final int _EMID_PhoneBook_Register_Auto_Total = 10037;
    public static final int _EMID_PhoneBook_Register_Auto_TimeOut = 10040;
    public static final int _EMID_PhoneBook_Register_Manual_Total = 10041;
    public static final int _EMID_PhoneBook_Register_Manual_TimeOut = 10042;
    /**
     * 10560 is the switch code absent from the filter run above. 10044 to 10048 on the following
     * lines are an earlier intercept run that ends just before the favourite codes 10049 and
     * 10050.
     */
    public static final int _EMID_PhoneBook_Intercept_Switch_Use = 10560;
    public static final int _EMID_PhoneBook_Intercept_Enter = 10044;
    public static final int _EMID_PhoneBook_Intercept_Add_BlackList = 10045;
    public static final int _EMID_PhoneBook_Intercept_Add_WhiteList = 10046;
    public static final int _EMID_PhoneBook_Intercept_Block_Sms = 10047;
    public static final int _EMID_PhoneBook_Intercept_Block_Call = 10048;
    /**
     * 10567 and 10568 sit between the mode-selection code 10566 and the return-signal codes 10569
     * and 10570.
     */
    public static final int _EMID_PhoneBook_Manager_BlackList = 10567;
    public static final int _EMID_PhoneBook_Manager_WhiteList = 10568;
    /**
     * The number-location codes run from 10065 to 10071: one for a lookup failure, then download
     * failures, construction failures and successes, each as a total/increment pair. So the total
     * codes are 10066, 10068 and 10070, and the increment codes are 10067, 10069 and 10071.
     */
    public static final int _EMID_PhoneBook_NumberLocation_Get_Fail = 10065;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Download_Fail = 10066;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Download_Fail = 10067;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Construct_Fail = 10068;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Construct_Fail = 10069;
    public static final int _EMID_PhoneBook_NumberLocation_Total_Success = 10070;
    public static final int _EMID_PhoneBook_NumberLocation_Increment_Success = 10071;
    /**
     * 10034 continues the private-room codes 10032 and 10033 near the top.
     */
    public static final int _EMID_PhoneBook_Move_Sms_To_PrivateRoom = 10034;
    /**
     * 10484 and 10485 close the run begun by 10482 and 10483 in the private-message section.
     */
    public static final int _EMID_PhoneBook_GiveUp_import_PrivateMsg_From_SD = 10484;
    public static final int _EMID_PhoneBook_Improt_PrivateMsg_From_SD_Fail = 10485;
    /**
     * 10344 and 10345 fit between the area-sort info code 10343 and the starred-contact run that
     * starts at 10346.
     */
    public static final int _EMID_PhoneBook_Notification_Bar_Dial = 10344;
    public static final int _EMID_PhoneBook_Notification_Bar_StarredContact = 10345;
    /**
     * The tiles-setting codes cover 10447 to 10452, together with _EMID_PhoneBook_Group_Tiles_Set
     * (10447) and _EMID_PhoneBook_Communication_Backup_Tiles_Set (10448). 10477 for multi-SMS
     * tiles stands apart.
     */
    public static final int _EMID_PhoneBook_Quick_Dial_Tiles_Set = 10451;
    public static final int _EMID_PhoneBook_Phone_Query_Tiles_Set = 10449;
    public static final int _EMID_PhoneBook_Multi_SMS_Tiles_Set = 10477;
    public static final int _EMID_PhoneBook_QQ_To_Store = 10454;
    public static final int _EMID_PhoneBook_Location_Query_Tiles_Set = 10450;
    public static final int _EMID_PhoneBook_IP_Call_Out_Tiles_Set = 10452;
    /**
     * 10443 and 10444 are consecutive, one per OS label in the names, and lead into
     * _EMID_PhoneBook_Break_Info (10445).
     */
    public static final int _EMID_PhoneBook_Ios4_Info = 10443;
    public static final int _EMID_PhoneBook_Ios5_Info = 10444;
    /**
     * 10092 is declared before 10091. They start the group run 10091 to 10097, which also takes in
     * 10093 and 10095 to 10097 below and the backup icon 10094.
     */
    public static final int _EMID_PhoneBook_Group_Editor = 10092;
    public static final int _EMID_PhoneBook_Group_Switch = 10091;
    /**
     * 10088 sits just below the group run and directly under _EMID_PhoneBook_Advertise_Banner_Hit
     * (10089).
     */
    public static final int _EMID_PhoneBook_Multi_SMS = 10088;
    /**
     * 10029 and 10030 are consecutive. _EMID_PhoneBook_MicroSMS_Add_Fac (10425) is a separate code
     * whose name differs from _EMID_PhoneBook_MicroSMS_Add_Face by one letter, so pick between
     * them by value.
     */
    public static final int _EMID_PhoneBook_MicroSMS_Add_Face = 10029;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Photo = 10030;
    public static final int _EMID_PhoneBook_MicroSMS_Add_Fac = 10425;
    /**
     * 10019 and 10080 are the two error-report codes. 10080 sits just below 10082 and 10083, the
     * import entries.
     */
    public static final int _EMID_PhoneBook_Report_Stat_Error = 10019;
    public static final int _EMID_PhoneBook_Report_Stat_Error_App = 10080;
    /**
     * 10402 comes directly before the call-log expand codes 10403 to 10405.
     */
    public static final int _EMID_PhoneBook_Notice_Logo_Set_Info = 10402;
    /**
     * 10373 and _EMID_PhoneBook_Calls_Banner_Call_Answer (10374) are adjacent answer codes for two
     * different screens.
     */
    public static final int _EMID_PhoneBook_Mainscreen_Call_Answer = 10373;
    /**
     * The promote codes 10379, 10367, 10368 and 10473 do not form a single run. 10367 and 10368
     * follow _EMID_PhoneBook_CallLog_All (10366).
     */
    public static final int _EMID_PhoneBook_Promote_Each_Other_Download_Success = 10379;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Use_Immediately = 10367;
    public static final int _EMID_PhoneBook_Promote_Each_Other_Next_Time = 10368;
    public static final int _EMID_PhoneBook_Promote_Each_Other_CancelDownload = 10473;
    /**
     * 10359 to 10361 are consecutive quick-reply codes, between 10358 and 10362.
     */
    public static final int _EMID_PhoneBook_QuickRely_EnterView = 10359;
    public static final int _EMID_PhoneBook_QuickRely_Select = 10360;
    public static final int _EMID_PhoneBook_QuickRely_Add = 10361;
    /**
     * 10463 and 10467 to 10469 are the new-message codes. 10464 to 10466 between them belong to
     * the dialogue constants, and 10470 right after is the move-to-folder failure.
     */
    public static final int _EMID_PhoneBook_New_Sms = 10463;
    public static final int _EMID_PhoneBook_New_Sms_Click_Used_Contact = 10467;
    public static final int _EMID_PhoneBook_New_Sms_Click_Add_Contact = 10468;
    public static final int _EMID_PhoneBook_New_Sms_Enter_Clickresult = 10469;
    public static final int _EMID_PhoneBook_Message_Move_To_Foler_Failed = 10470;
    /**
     * 10422 to 10425 run consecutively: _EMID_PhoneBook_Had_set_Sms_Center, the two forward codes,
     * and _EMID_PhoneBook_MicroSMS_Add_Fac.
     */
    public static final int _EMID_PhoneBook_Had_set_Sms_Center = 10422;
    public static final int _EMID_PhoneBook_Forward_MMs = 10423;
    public static final int _EMID_PhoneBook_Forward_Qxin = 10424;
    /**
     * The check-login failure codes cover 10307 to 10316, one per cause, declared 10308, 10307,
     * then upward from 10309. They sit between 10306 and _EMID_PhoneBook_Forgot_Password_Count
     * (10317).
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
    /**
     * 10521 to 10524 are consecutive message-store failures, one per cause, directly after the
     * notify switches 10519 and 10520.
     */
    public static final int _EMID_PhoneBook_Qxin_Msg_Msgid_Repeat = 10521;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Qxin_Db_Failed = 10522;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Private_Db_Failed = 10523;
    public static final int _EMID_PhoneBook_Qxin_Msg_Insert_Sys_Db_Failed = 10524;
    /**
     * The send codes 10125 to 10130 are declared out of order. The failure codes 10228 to 10231
     * below cover four of them. Text, picture and voice failures are the send code plus 103 (10125
     * to 10228), but graffiti goes from 10130 to 10231, plus 101. Do not derive a failure code
     * from a send code.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Text = 10125;
    public static final int _EMID_PhoneBook_Qxin_Send_Contact = 10128;
    public static final int _EMID_PhoneBook_Qxin_Send_Picture = 10126;
    public static final int _EMID_PhoneBook_Qxin_Send_Voic = 10127;
    public static final int _EMID_PhoneBook_Qxin_Send_Graffiti = 10130;
    public static final int _EMID_PhoneBook_Qxin_Send_Nickname = 10129;
    public static final int _EMID_PhoneBook_Qxin_Send_Picture_Failed = 10229;
    public static final int _EMID_PhoneBook_Qxin_Send_Text_Failed = 10228;
    public static final int _EMID_PhoneBook_Qxin_Send_Voic_Failed = 10230;
    public static final int _EMID_PhoneBook_Qxin_Send_Graffiti_Failed = 10231;
    public static final int _EMID_PhoneBook_Is_Status_Close_Qxin_Network = 10134;
    /**
     * 10137 and 10138 are the two mode-switch menu codes, following 10133 to 10136.
     */
    public static final int _EMID_PhoneBook_Menu_Switch_Qxin_Mode = 10137;
    public static final int _EMID_PhoneBook_Menu_Switch_Sms_Mode = 10138;
    /**
     * 10253 stands alone, between the avatar pull 10250 and _EMID_PhoneBook_Dialpad_Voice_Search
     * (10256).
     */
    public static final int _EMID_PhoneBook_Is_Status_Open_Avatar = 10253;
    /**
     * 10287 and 10288 are adjacent route-mode flags, just below the area-sort code 10289.
     */
    public static final int _EMID_PhoneBook_Is_Smart_Route_Model = 10287;
    public static final int _EMID_PhoneBook_Is_Force_Qxin_Model = 10288;
    /**
     * The self-info update uses 10305 for the attempt, 10266 to 10270 for most failures and 10306
     * for one more failure, so its failure codes are not one run. Signature uses 10304, with
     * failures 10263 to 10265.
     */
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo = 10305;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_NetworkBad = 10266;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_CheckLogin = 10267;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UpLoadAvatarFileKey = 10268;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataFile = 10269;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_SendBad = 10270;
    public static final int _EMID_PhoneBook_Qxin_Set_SelfUserInfo_Failed_UploadAvataData = 10306;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature = 10304;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_NetworkBad = 10263;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_SendBad = 10264;
    public static final int _EMID_PhoneBook_Qxin_Set_Signature_Failed_CheckLogin = 10265;
    /**
     * 10174 comes directly before the activation run 10175 to 10181.
     */
    public static final int _EMID_PhoneBook_RUN_PHONEBOOK = 10174;
    /**
     * 10168 fills 10166 to 10170 together with the tiles-set, add, dial and cloud codes.
     */
    public static final int _EMID_PhoneBook_Lettertiles_Search = 10168;
    /**
     * 10561 fills the last gap in the filter run: 10559 enter, 10560 switch, 10561 switch-on info,
     * 10562 first mode.
     */
    public static final int _EMID_PhoneBook_Intercept_Switch_Use_On_Info = 10561;
    /**
     * Group-member delete (10628) ends the group run 10622 to 10628 listed below: list create
     * 10622, chats create 10623, quit 10624, topic 10625, member count 10626, member add 10627.
     */
    public static final int _EMID_PhoneBook_Group_Member_Delete_Count = 10628;
    public static final int _EMID_PhoneBook_Quter_probably_known_Count = 10437;
    public static final int _EMID_PhoneBook_Message_send_Qiezi_Count = 10620;
    /**
     * 10097 ends the group-member run 10093 to 10097.
     */
    public static final int _EMID_PhoneBook_GroupMember_Ring = 10097;
    /**
     * 10244 follows _EMID_PhoneBook_QXinView_Enter (10243). The avatar pulls 10249 and 10250
     * follow the import buttons 10246 to 10248.
     */
    public static final int _EMID_PhoneBook_Pull_Contact_From_PengyouNet = 10244;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQPhonebook = 10250;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet = 10249;
    /**
     * 10224 to 10227 are consecutive, declared starting from 10226. 10228, right after, begins the
     * send-failure codes.
     */
    public static final int _EMID_PhoneBook_Other_Sync_SMS_Count = 10226;
    public static final int _EMID_PhoneBook_Other_View_Quter_Count = 10227;
    public static final int _EMID_PhoneBook_Other_Import_From_SIM_Count = 10225;
    public static final int _EMID_PhoneBook_Other_Share_To_Facebook_Count = 10224;
    /**
     * 10624, 10514, 10447 and 10622 share the group prefix but belong to three different runs.
     */
    public static final int _EMID_PhoneBook_Group_Quit_Count = 10624;
    public static final int _EMID_PhoneBook_Group_Sort_Success = 10514;
    public static final int _EMID_PhoneBook_Group_Tiles_Set = 10447;
    public static final int _EMID_PhoneBook_Group_List_Create_Count = 10622;
    public static final int _EMID_PhoneBook_Group_Member_Add_Count = 10627;
    public static final int _EMID_PhoneBook_Group_Member_Count = 10626;
    public static final int _EMID_PhoneBook_Group_Edit_Topic_Count = 10625;
    /**
     * 10480 stands alone, just below the private-message codes 10482 to 10485.
     */
    public static final int _EMID_PhoneBook_QWERT_Search_Count = 10480;
    /**
     * 10093, with 10095 and 10096 below, fills the group run around the backup icon 10094.
     */
    public static final int _EMID_PhoneBook_Members_Management = 10093;
    public static final int _EMID_PhoneBook_GroupMember_Manager_Tab_Select = 10096;
    public static final int _EMID_PhoneBook_GroupMember_Manager = 10095;
    public static final int _EMID_PhoneBook_Group_Chats_Create_Count = 10623;
    /**
     * Group create, delete and rename each have an enter code and a complete code within 10111 to
     * 10116. Enter takes the odd code and complete the next even one: 10111 and 10112, 10113 and
     * 10114, 10115 and 10116.
     */
    public static final int _EMID_PhoneBook_GroupCreate_Enter = 10111;
    public static final int _EMID_PhoneBook_GroupCreate_Complete = 10112;
    public static final int _EMID_PhoneBook_GroupRename_Complete = 10116;
    public static final int _EMID_PhoneBook_GroupDelete_Complete = 10114;
    public static final int _EMID_PhoneBook_GroupRename_Enter = 10115;
    public static final int _EMID_PhoneBook_GroupDelete_Enter = 10113;
    /**
     * 10671 is declared before 10670. Both sit just below the call-detail black-list code 10673.
     */
    public static final int _EMID_PhoneBook_Group_Open_Grouplist_Delete_Count = 10671;
    public static final int _EMID_PhoneBook_Group_Open_Quterlist_Delete_Count = 10670;
    /**
     * Timed-message codes 10629 to 10636 are consecutive: shake, set time, four success kinds,
     * then the open failure before the open success.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Shake = 10629;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Settime = 10630;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Voice_Sucess = 10631;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Text_Sucess = 10632;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Pic_Sucess = 10633;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Funny_Sucess = 10634;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Failed = 10635;
    public static final int _EMID_PhoneBook_Qxin_Send_Timemsg_Open_Sucess = 10636;
    /**
     * 10639 and 10640 sit just above _EMID_PhoneBook_Call_Tips_Click (10637) and below the
     * care-people run starting at 10642.
     */
    public static final int _EMID_PhoneBook_Location_Tip_Click = 10639;
    /**
     * 10553 is followed by _EMID_PhoneBook_Call_Logs_Filter_Logs_Click (10554) and by the
     * filter-log codes from 10556.
     */
    public static final int _EMID_PhoneBook_Into_Intercept = 10553;
    public static final int _EMID_PhoneBook_Into_Intercept_To_Cydia_Click = 10640;
    /**
     * 10605 to 10611 are consecutive: login and its failure, group create and its failure, then an
     * avatar pull with its failure, then _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail (10611).
     * That last failure pairs with the success code 10249, far from it.
     */
    public static final int _EMID_PhoneBook_QxinGroup_Create = 10607;
    public static final int _EMID_PhoneBook_QxinGroup_Create_Fail = 10608;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ = 10609;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_QQ_Fail = 10610;
    public static final int _EMID_PhoneBook_Pull_Avatar_From_PengyouNet_Fail = 10611;
    /**
     * 10614 sits near the dialogue new-message code 10612.
     */
    public static final int _EMID_PhoneBook_Import_Brithday_Click = 10614;
    public static final int _EMID_PhoneBook_QQ_Login = 10605;
    public static final int _EMID_PhoneBook_QQ_Login_Fail = 10606;
    /**
     * The voice codes 10489 to 10491 are declared 10490, 10489, 10491. 10492 to 10495 continue
     * with the list and invite codes.
     */
    public static final int _EMID_PhoneBook_Qxin_Send_Voice_Menu = 10490;
    public static final int _EMID_PhoneBook_Qxin_Send_Voice_Mic = 10489;
    public static final int _EMID_PhoneBook_Qxin_Voice_Mic_Click = 10491;
    public static final int _EMID_PhoneBook_Open_Invite_list = 10494;
    public static final int _EMID_PhoneBook_Mayknow_List_swich = 10492;
    public static final int _EMID_PhoneBook_Mayknow_List_Rfresh = 10493;
    public static final int _EMID_PhoneBook_Quter_Invite_Email_Count = 10495;
    /**
     * 10678 comes directly before 10679 to 10681, the attention codes in the helper section.
     */
    public static final int _EMID_PhoneBook_Invite_Attention_By_Sms_Count = 10678;
    /**
     * 10438 to 10441 are emoticon counts, one general and three per set, directly after
     * _EMID_PhoneBook_Quter_probably_known_Count (10437).
     */
    public static final int _EMID_PhoneBook_Message_send_Emo_Count = 10438;
    public static final int _EMID_PhoneBook_Message_send_Emo_Funny_Count = 10439;
    public static final int _EMID_PhoneBook_Message_send_Emo_emoji_Count = 10440;
    public static final int _EMID_PhoneBook_Message_send_Emo_Rabbit_Count = 10441;
    /**
     * 10217 is the general resend count. The per-kind resends 10429 to 10433 run voice, text,
     * picture, funny, emoji in value, but are declared text first.
     */
    public static final int _EMID_PhoneBook_Message_Resend_Message_Count = 10217;
    public static final int _EMID_PhoneBook_Message_Resend_Text_Count = 10430;
    public static final int _EMID_PhoneBook_Message_Resend_Voice_Count = 10429;
    public static final int _EMID_PhoneBook_Message_Resend_Pic_Count = 10431;
    public static final int _EMID_PhoneBook_Message_Resend_Funny_Count = 10432;
    public static final int _EMID_PhoneBook_Message_Resend_Emoji_Count = 10433;
    /**
     * 10434 and 10435 fill the run that resumes at 10436 with
     * _EMID_PhoneBook_Quter_Search_Friend_age.
     */
    public static final int _EMID_PhoneBook_Message_handset_Count = 10434;
    public static final int _EMID_PhoneBook_Qxin_Send_timemsg = 10435;
    /**
     * 10426 to 10428 are registration-profile codes, directly after
     * _EMID_PhoneBook_MicroSMS_Add_Fac (10425).
     */
    public static final int _EMID_PhoneBook_Register_MyPhoto_Count = 10426;
    public static final int _EMID_PhoneBook_Register_Myprofile_Count = 10427;
    public static final int _EMID_PhoneBook_Register_Qutepin_Count = 10428;
    public static final int _EMID_PhoneBook_Quter_Search_Friend_age = 10436;
    /**
     * 10323 is declared before 10322. Both precede the card-edit run 10324 to 10327.
     */
    public static final int _EMID_PhoneBook_Register_back_Count = 10323;
    public static final int _EMID_PhoneBook_Register_Retry_Count = 10322;
    /**
     * 10216 and 10218 to 10220 surround _EMID_PhoneBook_Message_Resend_Message_Count (10217).
     */
    public static final int _EMID_PhoneBook_Message_Save_Card_Count = 10218;
    public static final int _EMID_PhoneBook_Message_Send_Delay_Message_Count = 10216;
    public static final int _EMID_PhoneBook_Message_Send_Paste_Count = 10220;
    public static final int _EMID_PhoneBook_Message_Send_Copy_Count = 10219;
    /**
     * 10507 to 10509 are consecutive settings codes. 10497 to 10500 below are friend actions,
     * declared from 10500 down to 10497, and the unblock codes 10501 to 10503 follow them.
     */
    public static final int _EMID_PhoneBook_Network_Settings = 10509;
    public static final int _EMID_PhoneBook_Friend_Verification_On = 10507;
    public static final int _EMID_PhoneBook_Friend_Verification_Off = 10508;
    public static final int _EMID_PhoneBook_Quterlist_Unblock_Count = 10503;
    public static final int _EMID_PhoneBook_Friend_Request_Send_Count = 10500;
    public static final int _EMID_PhoneBook_Friend_Msg_Block_Count = 10499;
    public static final int _EMID_PhoneBook_Friend_Request_Block_Count = 10498;
    public static final int _EMID_PhoneBook_Friend_Delete_Count = 10497;
    /**
     * The find codes 10221 to 10223 are declared 10222, 10221, 10223. 10341 and 10342 are later
     * find-friend codes that sit between 10339 and 10343.
     */
    public static final int _EMID_PhoneBook_Find_Add_Friend_Count = 10222;
    public static final int _EMID_PhoneBook_Find_Open_List_Count = 10221;
    public static final int _EMID_PhoneBook_Find_Search_Count = 10223;
    public static final int _EMID_PhoneBook_Find_Friend_Add = 10341;
    public static final int _EMID_PhoneBook_Find_Friend_Exchange = 10342;
    /**
     * 10584 closes the run 10581 to 10584, together with the keyword list and delete codes and
     * _EMID_PhoneBook_Filter_Call (10583).
     */
    public static final int _EMID_PhoneBook_Filter_Sms = 10584;
    public static final int _EMID_PhoneBook_KeywordList_Record_Count = 10581;
    public static final int _EMID_PhoneBook_Keyword_Delete_Success = 10582;
    /**
     * Receive-timing buckets: small pictures use 10393 to 10396, from within 2 s to over 10 s, and
     * big pictures use 10397 and 10398 for over 5 s and time-out. With the connection buckets
     * 10389 to 10392, the whole run is 10389 to 10398.
     */
    public static final int _EMID_PhoneBook_Receive_Bigpicture_Complete_Exceed5s = 10397;
    public static final int _EMID_PhoneBook_Receive_Bigpicture_Timeout = 10398;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In2s = 10393;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In5s = 10394;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_In10s = 10395;
    public static final int _EMID_PhoneBook_Receive_Smallpicture_Firstslice_To_Complete_Exceed10s = 10396;
    /**
     * Network failure codes 10692 to 10696 are declared 10695, 10694, 10693, 10692, 10696. The
     * fetch failures 10689 to 10691 and send failures 10697 to 10699 bracket them, and each of
     * those trios goes no-network, not-logged-in, no-response in rising value.
     */
    public static final int _EMID_PhoneBook_Network_DomainNameIp8080_Failed = 10695;
    public static final int _EMID_PhoneBook_Network_DomainNameIp14000_Failed = 10694;
    public static final int _EMID_PhoneBook_Network_ServerListIp8080_Failed = 10693;
    public static final int _EMID_PhoneBook_Network_ServerListIp14000_Failed = 10692;
    public static final int _EMID_PhoneBook_Network_ServerListIp_To_DomainNameIp = 10696;
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_Not_Logined = 10690;
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Response = 10691;
    public static final int _EMID_PhoneBook_Qxin_Fetch_MyUserinfo_Failed_No_Network = 10689;
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_Not_Logined = 10698;
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Response = 10699;
    public static final int _EMID_PhoneBook_Qxin_Send_Failed_No_Network = 10697;
    /**
     * 10700 is the highest phone-book code in the class.
     */
    public static final int _EMID_PhoneBook_Password_ScreenSms_Set_On_Info = 10700;
    /**
     * 10600 sits just below the login codes 10605 and 10606.
     */
    public static final int _EMID_PhoneBook_Resend_Graffiti = 10600;
    // QQPim
    public final static int _EMID_QQPim_MainSyncButton_Push					= 30051; //进入首次同步时长
    /**
     * The _EMID_QQPim_ ints span 30008 to 30079 plus 39998 for _Using. Five file codes with this
     * prefix, from 25004 to 25089, lie inside the Secure band 20000 to 29999 instead.
     */
    public final static int _EMID_QQPim_TimelineButton_Push					= 30022; //进入时光机时长
    public final static int _EMID_QQPim_RecycleBin_Search                   = 30023; //回收站搜索次数
    /**
     * 30022 to 30025 are consecutive and declared after 30051. 30051 itself sits between the sync
     * result 30050 and the picture code 30053.
     */
    public final static int _EMID_QQPim_Timeline_Restore                    = 30024; //时光机恢复按钮
    public final static int _EMID_QQPim_RecycleBin_Restore                  = 30025; //回收站恢复按钮
    /**
     * 30057 to 30075 run without a gap across the lock, message-backup and packed-list codes.
     */
    public final static int _EMID_QQPim_SoftLock_Open                       = 30057; //软件锁开启
    public final static int _EMID_QQPim_SoftLock_Close                      = 30058; //软件锁关闭
    public final static int _EMID_QQPim_SoftLock_Modify                     = 30059; //软件锁修改密码
    public final static int _EMID_QQPim_Sms_Backup_Custom                   = 30060; //短信自定义备份
    public final static int _EMID_QQPim_Sms_Backup_All                      = 30061; //短信立即备份
    public final static int _EMID_QQPim_Sms_Restore_All                     = 30062; //短信恢复
    public final static int _EMID_QQPim_PackedTxl_Package_All               = 30063; //离线加密通讯录打包一键
    public final static int _EMID_QQPim_PackedTxl_Package_Group             = 30064; //离线加密通讯录打包分组
    public final static int _EMID_QQPim_PackedTxl_Package_Person            = 30065; //离线加密通讯录打包个人
    /**
     * The push buttons 30066 to 30068 and the exports 30069 and 30070 give one code per target, in
     * the order of their suffixes. Receive and import use 30072/30073 and 30074/30075, one code
     * for each of the two sources.
     */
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
     * Declared in the order 30078, 30076, 30077. 30078 is the highest QQPim event code, which is
     * why _EMID_QQPim_Use_End below is 30079.
     */
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQWEIXIN_COUNT        = 30078; // 从微信导航的次数
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQPB_COUNT            = 30076; // 从QQ通讯录导航的次数
    public final static int _EMID_QQPim_NAVIGATE_FROM_QQSECURE_COUNT        = 30077; // 从QQ手机管家导航的次数
    
    /**
     * 30008 to 30019 form three runs of four, each in the order contacts, call log, message,
     * software: backup 30008 to 30011, restore 30012 to 30015, and restore with no local backup
     * 30016 to 30019. The kind is (code - 30008) mod 4; for example, (30017 - 30008) mod 4 = 1 for
     * call logs.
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
    public final static int _EMID_QQPim_Local_Recover_Calllog_WhenLocal0    = 30017; //本地恢复通话
    public final static int _EMID_QQPim_Local_Recover_Sms_WhenLocal0        = 30018; //本地恢复短信
    public final static int _EMID_QQPim_Local_Recover_Software_WhenLocal0   = 30019; //本地恢复软件
    /**
     * 30042 sits between 30041 (SIM import) and 30043 (first-sync merge).
     */
    public final static int _EMID_QQPim_FirstRun_GotoFAQ                    = 30042; //首次运行点击FAQ
    /**
     * Despite the prefix, these five file codes (25004, 25006, 25046, 25048, 25089) fall between
     * _EMID_Secure_Begin (20000) and _EMID_Secure_End (29999). Each has an EModelID twin with the
     * same value and name built further down; for example, EMID_QQPim_Enter_FileManageMent is at
     * index 800.
     */
    public final static int _EMID_QQPim_Enter_FileManageMent                = 25004; //文件管理功能进入
    public final static int _EMID_QQPim_Enter_FileDirectory                 = 25006; //文件目录结构功能进入
    public final static int _EMID_QQPim_Enter_FileManageMent_Symbian		  = 25046;
    public final static int _EMID_QQPim_Enter_FileDirectory_Symbian		  = 25048;
    public final static int _EMID_QQPim_Enter_UI_Process_Symbian			  = 25089;
    
    /**
     * 30038 to 30050 are consecutive result and first-sync codes, with 30042 for the FAQ entry in
     * the middle.
     */
    public final static int _EMID_QQPim_LOGIN_RESULT						      = 30038;
    public final static int _EMID_QQPim_QQPimPwd_RESULT							      = 30039;
    public final static int _EMID_QQPim_INIT_RESULT							      = 30040;
    public final static int _EMID_QQPim_SIM_IMPORT							      = 30041;
    /**
     * 30043 to 30045 give one code per first-sync choice.
     */
    public final static int _EMID_QQPim_FirstSync_Merge						      = 30043;
    public final static int _EMID_QQPim_FirstSync_OnlyLocal					      = 30044;
    public final static int _EMID_QQPim_FirstSync_OnlyCloud					      = 30045;
    /**
     * 30046 to 30050 give one result code per sync flow.
     */
    public final static int _EMID_QQPim_Sync_Main_Result					      = 30046;
    public final static int _EMID_QQPim_Sync_First_Result					      = 30047;
    public final static int _EMID_QQPim_Sync_Timeline_Result				      = 30048;
    public final static int _EMID_QQPim_Sync_LocalRollback_Result			      = 30049;
    public final static int _EMID_QQPim_Sync_RecycleBin_Result				      = 30050;
    
    /**
     * 30032 to 30037 give one restore result per data kind. The picture codes 30053 and 30055
     * stand apart from them.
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
     * 30079 is one above the highest event code, 30078. _EMID_QQPim_Using takes 39998, the
     * second-highest code of a 30000 to 39999 span, matching the _Using constants of the other
     * bands.
     */
    public final static int _EMID_QQPim_Use_End												 = 30079;
    public final static int _EMID_QQPim_Using 										 = 39998;
    // QQPim
    
    // 静默监控
    public final static int _EMID_SecureJB_Begin                                             = 40000;
    /**
     * The band is bracketed by _EMID_SecureJB_Begin (40000) and _EMID_SecureJB_End (49999). _Using
     * is declared here, out of place, at 49998, and the events start at 40001.
     */
    public final static int _EMID_SecureJB_Using 										     = 49998;
    /**
     * 40001 to 40084 run without a gap, though 40070 and 40071 are declared right after 40007. The
     * EModelID twins from 40010 upward are built at index = code - 38379, starting at index 1631.
     */
    public final static int _EMID_SecureJB_New_Enter_App								     = 40001;// 进入QQ手机管家
    public final static int _EMID_SecureJB_New_Enter_Traffic_Tab						     = 40002;// 流量监控功能页面 数据流量
    public final static int _EMID_SecureJB_New_Enter_SystemOptimization_Tab					 = 40003;// 手机优化加速功能
    public final static int _EMID_SecureJB_New_Enter_Blocking_Tab						     = 40004;// 拦截功能
    public final static int _EMID_SecureJB_New_Enter_More_Tab							     = 40005;// 更多功能
    public final static int _EMID_SecureJB_New_Click_Traffic_NetFireWall					 = 40006;// 流量监控网络防火墙(入口)
    public final static int _EMID_SecureJB_New_Enable_NetFireWall_App					     = 40007;// 启用应用网络防火墙
    /**
     * 40070 and 40071 are declared out of value order, between 40007 and 40008. Their instance
     * twins sit at indexes 1691 and 1692.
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
    /**
     * The assistive-touch button codes 40039 to 40050 give one code per button. The home button
     * comes later at 40067, and the main-view entry from the button at 40068.
     */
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
    /**
     * Memory, waste and cache share one order: 40056 to 40058 for entering a page and 40059 to
     * 40061 for cleaning in it. So each select code is its page code plus 3; for example, 40057 +
     * 3 = 40060 for waste.
     */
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
    /**
     * 40072 to 40077 are the dock codes, 40078 and 40079 the notification ones, and 40080 to 40084
     * the setting states. 40084 is the last event code before _EMID_SecureJB_Use_End (40085).
     */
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
     * 40085 is one above the last event code, 40084.
     */
    public final static int _EMID_SecureJB_Use_End												 = 40085;
    public final static int _EMID_SecureJB_End                                               = 49999;
    
    // QQSecure
    public final static int _EMID_Secure_Begin							                   = 20000;
    
    /**
     * The Secure band is bracketed by _EMID_Secure_Begin (20000) and _EMID_Secure_End (29999),
     * which is declared much later. Its codes come in clusters at 200xx, 250xx to 251xx, 26xxx and
     * 27xxx.
     */
    public final static int _EMID_Secure_Anti_Steal_Entrance						         = 20045;//防盗首页入口
    public final static int _EMID_Secure_Anti_Steal_Inuse								     = 20046;//防盗开关
    /**
     * 25049 and 25050 have EModelID twins, with the same values, at indexes 845 and 846.
     */
    public final static int _EMID_Secure_Anti_Steal_User_Guide_Symbian						 = 25049;
    public final static int _EMID_Secure_Anti_Steal_Setting_Symbian							 = 25050;
    /**
     * 20069 and 20070 match the instances EMID_Secure_Battery_Management_Entrance and
     * EMID_Secure_Battery_Management_Inuse at indexes 774 and 775.
     */
    public final static int _EMID_Secure_Battery_Management_Entrance						 = 20069;//电量管理入口
    public final static int _EMID_Secure_Battery_Management_Inuse							 = 20070;//电量管理开关
    /**
     * 20061 and 20062 come right after the rubbish-clearing codes 20059 and 20060.
     */
    public final static int _EMID_Secure_Add_White_Name							   			 = 20061;//手机加固白名单按钮
    public final static int _EMID_Secure_Add_Net_Widget                     				 = 20062;//手机加固净网小部件按钮
    public final static int _EMID_Secure_Bind_QQ_Buttton									 = 20030;
    public final static int _EMID_Secure_Backup_Card_Button									 = 20027;
    public final static int _EMID_Secure_Battery_View							             = 20016;
    public final static int _EMID_Secure_Block_Manager_Symbian								 = 25018;
    /**
     * 26002 and 26158 are isolated 26xxx codes. The before/after memory percentages 26301 and
     * 26302 match instances at indexes 1237 and 1238.
     */
    public final static int _EMID_Secure_ANTI_THEFT_SWITH									 = 26002;
    public final static int _EMID_Secure_ACTIVATE_QQSECURE_UI								 = 26158;
    public final static int _EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent				 = 26301;
    public final static int _EMID_Secure_After_OneKeyAnaly_UseMemory_Percent				 = 26302;
    
    // Assistant.
    public final static int _EMID_Secure_ASSISTANT_OPTIMIZE									= 26163;
    /**
     * The assistant codes are spread over 26163 to 26170, 26173, 26229, 26263 to 26272, 26353 and
     * 26406. 26229, 26263, 26264 and 26267 to 26272 also exist as instances in the static block.
     * The gap 26265 to 26266 holds EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_NUMBER and _ROCKET.
     */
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
    /**
     * 26353 is one above _EMID_Secure_INTO_ASSISTANT_ROCKET (26284 + 68 = 26352), so these two
     * similar names differ in value by just one.
     */
    public final static int _EMID_Secure_ASSISTANT_ROCKET									= 26353;
    public final static int _EMID_Secure_ASSISTANT_SETTING_Style							= 26406;
    // Assistant.
    
    // Adblock.
    public final static int _EMID_Secure_Adblock_Allow_This_Notify							= 26292;
    /**
     * 26292 to 26300 are consecutive, and each has an EModelID twin at indexes 1228 to 1236. 26290
     * and 26291 before them belong to the instances EMID_Secure_Notification_Adblock and
     * EMID_Secure_INTO_TOOLS_Adblock.
     */
    public final static int _EMID_Secure_Adblock_Ban_This_Notify							= 26293;
    public final static int _EMID_Secure_Adblock_Allow_Suspicious_Notify					= 26294;
    public final static int _EMID_Secure_Adblock_Ban_Suspicious_Notify						= 26295;
    public final static int _EMID_Secure_Adblock_Menu_Clean_History							= 26296;
    public final static int _EMID_Secure_Adblock_INTO_Setting								= 26297;
    public final static int _EMID_Secure_Adblock_INTO_Setting_Notification_Service			= 26298;
    public final static int _EMID_Secure_Adblock_Report_AdApplication						= 26299;
    public final static int _EMID_Secure_Adblock_Notify_Times								= 26300;
    /**
     * 26411, spelled AdbBlock, is separate from the 26292 run.
     */
    public final static int _EMID_Secure_AdbBlock_Setting									= 26411;
    // Adblock.
    
    // Block SMS.
    public final static int _EMID_Secure_BLOCK_SMS_Report_Single_Message					= 26315;
    /**
     * 26315 to 26328 run without a gap: 26315 to 26321 for messages and 26322 to 26328 for call
     * logs, each part ending with two report-view codes. 26315 also has an EModelID twin at index
     * 1251, the last slot the static block fills.
     */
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
    /**
     * 26376 to 26378 are consecutive.
     */
    public final static int _EMID_Secure_ABOUT_GIVESCORE_comein								= 26377;
    public final static int _EMID_Secure_ABOUT_GIVESCORE_next								= 26378;
    // About score.
    
    // Blocked incoming calls.
    public final static int _EMID_Secure_Blocked_Select_BlackList_Only_Mode					= 27046;
    /**
     * 27045 to 27048 give one code per selection mode, in the order standard, black list, white
     * list, custom. 27045 and 27047 are declared later in the class. 27042 to 27044 below them are
     * the view and service-state codes.
     */
    public final static int _EMID_Secure_Blocked_Select_Custom_Mode							= 27048;
    /**
     * The return signals take 27049 to 27053. The last three also have failure codes 27054 to
     * 27056 and time-out codes 27058 to 27060, at offsets 3 and 7 from the signal code. For
     * example, not-in-service is 27051, with failure 27054 and time-out 27058.
     */
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_Busy					= 27049;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NoAnswer				= 27050;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService			= 27051;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff				= 27052;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService			= 27053;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Failed	= 27054;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Failed		= 27055;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Failed	= 27056;
    /**
     * 27057 sits between the failure run and the time-out run.
     */
    public final static int _EMID_Secure_Blocked_NewItem_Prompt								= 27057;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_NotInService_Timeout	= 27058;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_PowerOff_Timeout		= 27059;
    public final static int _EMID_Secure_Blocked_IncomingCall_Return_OutOfService_Timeout	= 27060;
    // Blocked incoming calls.
    
    // Battery Manager.
    
    public final static int _EMID_Secure_Battery_Level_Icon_Opened							= 26260;
    /**
     * 26260 to 26262 match instances at indexes 1196 to 1198. The other battery codes, 26084 to
     * 26088 and 26130, come from a lower part of the 26xxx cluster.
     */
    public final static int _EMID_Secure_Battery_Deep_Save_Opened							= 26261;
    public final static int _EMID_Secure_Battery_Open_Deep_Save								= 26262;
    public final static int _EMID_Secure_BatteryManager_Close								= 26130; //关闭电量管理
    public final static int _EMID_Secure_BATTERY_CHANGE_MODE								= 26084;
    public final static int _EMID_Secure_BATTERY_ADD_DIYMODE								= 26085;
    public final static int _EMID_Secure_BATTERY_OPEN										= 26086;
    public final static int _EMID_Secure_BATTERY_CLOSE										= 26087;
    public final static int _EMID_Secure_BATTERY_SETTING									= 26088;
    /**
     * The view codes 27071, 27072, 27088 to 27090, 27097 and 27098 are spread across the 27xxx
     * cluster.
     */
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

	public static final int _EMID_Secure_Blocked_View = 27042;

	/**
	 * 27043 and 27044, with 27042 above, are the view and service on/off codes just below the
	 * mode-selection run 27045 to 27048.
	 */
	public static final int _EMID_Secure_Blocked_Service_Disabled = 27043;

	public static final int _EMID_Secure_Blocked_Service_Enabled = 27044;

	/**
	 * 27045 and 27047 fill the two gaps in the mode run, whose other members 27046 and 27048 are
	 * declared earlier.
	 */
	public static final int _EMID_Secure_Blocked_Select_Standard_Mode = 27045;

	public static final int _EMID_Secure_Blocked_Select_WhiteList_Only_Mode = 27047;

	/**
	 * 29999 closes the Secure band even though it is declared in the middle of the Secure
	 * constants. The _EMID_Secure_ codes in this class reach at most 27178.
	 */
	public static final int _EMID_Secure_End = 29999;

	/**
	 * 20059 and 20060 are consecutive clearing codes.
	 */
	public static final int _EMID_Secure_Clear_All_Rubish = 20060;

	public static final int _EMID_Secure_Clear_One_Rubish = 20059;

	/**
	 * 20054 and 20047 are isolated 200xx codes.
	 */
	public static final int _EMID_Secure_Charge_SMS_Check = 20054;

	public static final int _EMID_Secure_DayBestTab = 20047;

	/**
	 * 25000 to 25003 have EModelID twins at indexes 796 to 799, the first instances after the
	 * value jump from 20090 to 25000.
	 */
	public static final int _EMID_Secure_Clocking_Task_Entrance = 25000;

	public static final int _EMID_Secure_Clocking_Task_BlockMode = 25001;

	public static final int _EMID_Secure_Clocking_Task_ProfileMode = 25002;

	public static final int _EMID_Secure_Clocking_Task_PowerDown = 25003;

	/**
	 * 25009 is also the base for the sums below. Each _Symbian constant written as 25009 + k
	 * equals the instance of the same name; for example, 25009 + 7 = 25016 is
	 * EMID_Secure_Enter_ScanVirus_Symbian at index 812. The base is the literal number, not a
	 * reference to this constant, so changing this line would not move them. The sums are folded
	 * at compile time.
	 */
	public static final int _EMID_Secure_Change_Block_Mode_Symbian = 25009;

	/**
	 * 25016, instance index 812.
	 */
	public static final int _EMID_Secure_Enter_ScanVirus_Symbian = 25009 + 7;

	/**
	 * 25017, instance index 813.
	 */
	public static final int _EMID_Secure_Enter_Examination_Symbian = 25009 + 8;

	/**
	 * 25019. 25018, between these codes, is _EMID_Secure_Block_Manager_Symbian.
	 */
	public static final int _EMID_Secure_Enter_Phone_Speedup_Symbian = 25009 + 10;

	/**
	 * k = 17 to 23 give 25026 to 25032, instances 822 to 828. In this run the index is 805 + k,
	 * because EMID_Secure_Change_Block_Mode_Symbian (25009) sits at index 805.
	 */
	public static final int _EMID_Secure_Enter_ConnectingNetAppList_Symbian = 25009 + 17;

	public static final int _EMID_Secure_Enter_NetBlackWhiteList_Symbian = 25009 + 18;

	public static final int _EMID_Secure_Enter_NetLogList_Symbian = 25009 + 19;

	public static final int _EMID_Secure_Enter_TrafficSetting_Symbian = 25009 + 20;

	public static final int _EMID_Secure_Enter_Setting_TrafficStatistic_Symbian = 25009 + 21;

	public static final int _EMID_Secure_Enter_Setting_TrafficWidget_Symbian = 25009 + 22;

	public static final int _EMID_Secure_Enter_Setting_NetFireWall_Symbian = 25009 + 23;

	/**
	 * 25009 + 24 = 25033. The next value, 25034, belongs to the instance
	 * EMID_Secure_Start_Optimize_Symbian.
	 */
	public static final int _EMID_Secure_Finish_Examination_Symbian = 25009 + 24;

	/**
	 * k = 26 gives 25035, instance 831.
	 */
	public static final int _EMID_Secure_Finish_Optimize_Symbian = 25009 + 26;

	/**
	 * k = 27 to 29 give 25036 to 25038 for the black list, white list and block setting entries,
	 * instances 832 to 834.
	 */
	public static final int _EMID_Secure_Enter_Black_List_Symbian = 25009 + 27;

	public static final int _EMID_Secure_Enter_White_List_Symbian = 25009 + 28;

	public static final int _EMID_Secure_Enter_Block_Setting_Symbian = 25009 + 29;

	/**
	 * k = 30 gives 25039, instance 835.
	 */
	public static final int _EMID_Secure_Finish_Speedup_Scan_Symbian = 25009 + 30;

	/**
	 * k = 33 and 34 give 25042 and 25043 and are declared before k = 32 (25041). 25040, between
	 * them, is the instance EMID_Secure_Start_Speedup_Symbian.
	 */
	public static final int _EMID_Secure_Enter_Speedup_Trash_Symbian = 25009 + 33;

	public static final int _EMID_Secure_Enter_Speedup_Message_Symbian = 25009 + 34;

	public static final int _EMID_Secure_Finish_Speedup_Symbian = 25009 + 32;

	/**
	 * k = 4 to 6 give 25013 to 25015, declared after the larger offsets.
	 */
	public static final int _EMID_Secure_Enter_Private_Space_Symbian = 25009 + 4;

	public static final int _EMID_Secure_Enter_Soft_Manager_Symbian = 25009 + 5;

	public static final int _EMID_Secure_Enter_Speedup_Memory_Symbian = 25009 + 6;

	/**
	 * 20005 to 20012 are early single-screen codes, scattered through this part of the class in no
	 * fixed order.
	 */
	public static final int _EMID_Secure_Clear_System = 20006;

	public static final int _EMID_Secure_Enter_Task_Manager = 20007;

	/**
	 * 25095 and 25096 have instance twins at indexes 891 and 892.
	 */
	public static final int _EMID_Secure_Connect_By_User_Symbian = 25095;

	public static final int _EMID_Secure_Connected_By_User_Symbian = 25096;

	public static final int _EMID_Secure_Enter_Private_Space = 20005;

	public static final int _EMID_Secure_Enter_Soft_Manager = 20008;

	/**
	 * 25007 matches the instance at index 803.
	 */
	public static final int _EMID_Secure_Dowload_Soft_Symbian = 25007;

	/**
	 * Written against a different base: 25049 + 5 = 25054, the value of
	 * EMID_Secure_Cloud_Update_Check_Complete_Symbian at index 850.
	 */
	public static final int _EMID_Secure_Cloud_Update_Check_Complete_Symbian = 25049+5;

	/**
	 * A third base, 25051, is used for these sums: 25051 + 9 = 25060 and 25051 + 10 = 25061 match
	 * the fast-scan and cloud-scan success instances at indexes 856 and 857. Since index = value -
	 * 24204 in that run, 25051 + n maps to index 847 + n.
	 */
	public static final int _EMID_Secure_FastScan_Success_Symbian = 25051+9;

	public static final int _EMID_Secure_CloudScan_Success_Symbian = 25051+10;

	/**
	 * 25065 and 25067 are finish codes whose start codes, 25064 and 25066, belong to the instances
	 * EMID_Secure_Start_Virus_Cleaner_Symbian and EMID_Secure_Start_Step_Optimize_Symbian.
	 */
	public static final int _EMID_Secure_Finish_Virus_Cleaner_Symbian = 25065;

	public static final int _EMID_Secure_Finish_Step_Optimize_Symbian = 25067;

	/**
	 * 25068 and 25071. The pattern choices 25069, 25070, 25091 and 25092 around them are
	 * instances.
	 */
	public static final int _EMID_Secure_Enter_Battery_Save_Pattern_Symbian = 25068;

	public static final int _EMID_Secure_Enter_Battery_SelfSetting_Symbian = 25071;

	/**
	 * 25051 + 1 = 25052, index 848. The bonus sub-pages 25051 + 21 to 25051 + 33 give 25072 to
	 * 25084, indexes 868 to 880.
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
	/**
	 * 25085, 25087 and 25088 match instances 881, 883 and 884. 25086 is the open-widget instance.
	 */
	public static final int _EMID_Secure_Close_Desktop_Widget_Symbian = 25085;
	public static final int _EMID_Secure_Enter_By_Widget_Left_Button_Symbian = 25087;
	public static final int _EMID_Secure_Enter_By_Widget_Right_Button_Symbian = 25088;
	/**
	 * 25051 + 42 = 25093 and 25051 + 43 = 25094, indexes 889 and 890.
	 */
	public static final int _EMID_Secure_Enter_My_Bonus_Success_Symbian = 25051+42;
	public static final int _EMID_Secure_Enter_My_Bonus_Upload_Records =25051+43;
	/**
	 * 25051 + 48 = 25099 and 25051 + 49 = 25100, indexes 895 and 896.
	 */
	public static final int _EMID_Secure_Enter_My_Bonus_Download_Software_Symbian = 25051+48;
	public static final int _EMID_Secure_Enter_My_Bonus_Setting_Symbian = 25051+49;
	/**
	 * 25097, 25102 and 25103 match instances 893, 898 and 899.
	 */
	public static final int _EMID_Secure_Enter_Options_Exit_Symbian = 25097;
	public static final int _EMID_Secure_Download_Setting_Symbian = 25102;
	public static final int _EMID_Secure_Enter_Anti_Eavesdrop_Symbian = 25103;
	
	/**
	 * 25051 + 53 = 25104 matches EMID_Secure_Enter_VipArea_Symbian at index 900, the last slot of
	 * the first instance run. The sums from + 61 upward (25112 to 25115 and 25124 to 25126) lie
	 * above that run.
	 */
	public static final int _EMID_Secure_Enter_VipArea_Symbian = 25051+53;
	public static final int _EMID_Secure_Enter_VipArea_Antivirus_CloudScan_Symbian = 25051+61;
	public static final int _EMID_Secure_Enter_VipArea_Antivirus_Database_Symbian = 25051+62;
	public static final int _EMID_Secure_Enter_VipArea_PrivateSpace_Symbian = 25051+63;
	public static final int _EMID_Secure_Enter_VipArea_Anti_Eavesdrop_Symbian = 25051+64;
	public static final int _EMID_Secure_Enter_Setting_Try_Autocorrect_Traffic_Symbian = 25051+73;
	public static final int _EMID_Secure_Enter_Setting_Open_Autocorrect_Traffic_Symbian = 25051+74;
	public static final int _EMID_Secure_Enter_Setting_Close_Autocorrect_Traffic_Symbian = 25051+75;
	/**
	 * 25127, 25131 and 25132 are plain literals, above the 25126 reached by the last sum.
	 */
	public static final int _EMID_Secure_Desktop_Try_New_Anti_Steal_Symbian = 25127;
	public static final int _EMID_Secure_Close_New_Anti_Steal_From_Binding_Symbian = 25131;
	public static final int _EMID_Secure_Close_New_Anti_Steal_From_Open_Symbian = 25132;
	
	/**
	 * These codes match the first instance run, where index = code - 19295: 20078 is index 783,
	 * 20072 is 777, 20075 is 780.
	 */
	public static final int _EMID_Secure_Enter_Download_Manager = 20078;

	public static final int _EMID_Secure_Enter_OS_Setting = 20012;

	public static final int _EMID_Secure_Enter_Options = 20071;

	public static final int _EMID_Secure_Enter_Qqpim = 20072;

	/**
	 * Differs from _EMID_Secure_Enter_Qqpim (20072) only in letter case, but holds 26289. Java
	 * names are case-sensitive, and convert(String) resolves the instance twins the same way:
	 * "EMID_Secure_Enter_QQPIM" gives index 1225 and "EMID_Secure_Enter_Qqpim" gives index 777.
	 */
	public static final int _EMID_Secure_Enter_QQPIM = 26289;

	/**
	 * 27061 sits between the time-out code 27060 and the about view 27064.
	 */
	public static final int _EMID_Secure_EnteriOS = 27061;

	/** 进入流量管理 */
	public static final int _EMID_Secure_Enter_Traffic_Manager = 20075;

	/**
	 * 20076, 20080, 20081, 20083 and 20087 each equal an instance value, at indexes 781, 785, 786,
	 * 788 and 792 (index = value - 19295 in this run).
	 */
	public static final int _EMID_Secure_Enter_Necessary_Soft = 20076;

	public static final int _EMID_Secure_Enter_Tools = 20080;

	public static final int _EMID_Secure_Enter_Time_Update = 20081;

	public static final int _EMID_Secure_Enter_Cost_Scan = 20083;

	public static final int _EMID_Secure_Enter_Boot_Speed = 20087;

	/** Get Root */
	public static final int _EMID_Secure_Get_Root = 20064;

	/**
	 * 26064, 26117 and the INTO codes below all lie in the 26xxx cluster.
	 */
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
	/**
	 * 26095 to 26100 are consecutive. 26418, for resuming a message, stands apart.
	 */
	public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_BACKUP = 26096;
	public static final int _EMID_Secure_INTERCEPT_CONTACT_LIST_RESTORE= 26097;
	public static final int _EMID_Secure_INTERCEPT_ADD_BLACK_CONTACT=26098;
	public static final int _EMID_Secure_INTERCEPT_ADD_WHITE_CONTACT=26099;
	public static final int _EMID_Secure_INTERCEPT_ADD_KEYWORD=26100;
	public static final int _EMID_Secure_INTERCEPT_resume_message = 26418;
	
	/** PERMISSION Manage */
	public static final int _EMID_Secure_INTO_PERMISSION_SETTING = 26072;
	/**
	 * 26072 to 26074 are consecutive.
	 */
	public static final int _EMID_Secure_INTO_PERMISSION_SOFTWARE = 26073;
	public static final int _EMID_Secure_INTO_PERMISSION_LOG = 26074;

	/**
	 * Notification codes 26059 to 26063 are declared 26059, 26060, 26061, 26063, 26062.
	 */
	public static final int _EMID_Secure_INTO_NOTIFICATION_VIRUS_SCAN = 26059;

	public static final int _EMID_Secure_INTO_NOTIFICATION_SMS_CHECK = 26060;

	/** 进入安全空间 */
	public static final int _EMID_Secure_INTO_NOTIFICATION_SECURESPACE = 26061;

	public static final int _EMID_Secure_INTO_NOTIFICATION_DOWNLOAD = 26063;

	public static final int _EMID_Secure_INTO_NOTIFICATION_UPDATE = 26062;

	/**
	 * 26065 to 26067 are consecutive.
	 */
	public static final int _EMID_Secure_INTO_PROCESSMAIN_MANAGER = 26065;

	/** 开机优化*/
	public static final int _EMID_Secure_INTO_PROCESSMAIN_BOOT_OPTIMIZE = 26066;

	/** 清理数据 */
	public static final int _EMID_Secure_INTO_PROCESSMAIN_DATA_CLEAR = 26067;

	/**
	 * 26043 and 26044, with 26042, 26045 and 26046 below, complete the run 26042 to 26046.
	 */
	public static final int _EMID_Secure_INTO_MYSOFTWARE_UPDATE = 26043;

	/** 软件卸载 */
	public static final int _EMID_Secure_INTO_MYSOFTWARE_UNINSTALL = 26044;

	/**
	 * Each entry takes separate codes per size: BIG in 26006 to 26017, MIDDLE in 26018 to 26029,
	 * SMALL in 26030 to 26040, and the plain form in 26111 to 26124. For entries present in both
	 * BIG and MIDDLE, MIDDLE = BIG + 12; for example, net manager 26006 and 26018, phone cut 26017
	 * and 26029.
	 */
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

	/**
	 * SMALL codes fall in 26030 to 26040. For net manager, phone up, open up, key and pay SMS they
	 * are the MIDDLE code plus 12, but save phone (26028 to 26038) and phone cut (26029 to 26039)
	 * break that step.
	 */
	public static final int _EMID_Secure_INTO_INTO_SAVE_PHONE_SMALL = 26038;

	public static final int _EMID_Secure_INTO_NET_MANAGER_SMALL = 26030;

	public static final int _EMID_Secure_INTO_OPEN_UP_SMALL = 26034;

	public static final int _EMID_Secure_INTO_PHONE_UP_SMALL = 26031;

	public static final int _EMID_Secure_INTO_PAY_SMS_SMALL = 26037;

	public static final int _EMID_Secure_INTO_PHONE_CUT_SMALL = 26039;

	public static final int _EMID_Secure_INTO_PHONE_KEY_SMALL = 26036;

	public static final int _EMID_Secure_INTO_INTO_COMMON_FUNTION_SMALL = 26040;

	/**
	 * 26005 and 26041 are the main menu and main view codes. The main-view tabs 26054 to 26058
	 * come after the market run 26047 to 26050.
	 */
	public static final int _EMID_Secure_INTO_MAIN_MENU = 26005;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_ONEKEYANALY = 26042;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_APKMANAGER = 26045;

	public static final int _EMID_Secure_INTO_MYSOFTWARE_SOFTWARE_MOVE = 26046;

	/**
	 * 26047 to 26050 give one code per market page.
	 */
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
	
	/**
	 * The _Total codes 26331 to 26339 are declared in the order 26335, 26338, 26333, 26332, 26331,
	 * 26339.
	 */
	public static final int _EMID_Secure_INTO_Adblock_Total = 26335;
	
	public static final int _EMID_Secure_INTO_Charge_SMS_Check_Total = 26338;
	
	public static final int _EMID_Secure_INTO_INTERCEPT_Total = 26333;
	
	public static final int _EMID_Secure_INTO_Market_Total = 26332;
	
	public static final int _EMID_Secure_INTO_MySoftware_Total = 26331;
	
	public static final int _EMID_Secure_INTO_PHONE_CUT_Total = 26339;
	
	/**
	 * 26284 also serves as the base number for the sums below, and matches
	 * EMID_Secure_Face_Verify_Has_Set at index 1220.
	 */
	public static final int _EMID_Secure_Face_Verify_Has_Set = 26284;
	
	/**
	 * 26284 + 68 = 26352, one below _EMID_Secure_ASSISTANT_ROCKET (26353).
	 */
	public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET = 26284 + 68;
	
	/** 一键优化*/
	public static final int _EMID_Secure_INTO_ASSISTANT_ROCKET_OPTIMIZE = 26284 + 70;
	
	/**
	 * 26284 + 57, + 58 and + 59 give 26341 to 26343. The base is the literal 26284, not a
	 * reference to _EMID_Secure_Face_Verify_Has_Set, so changing that constant would not move
	 * these.
	 */
	public static final int _EMID_Secure_INTO_SAVE_POWER_From_Notification = 26284 + 57;
	public static final int _EMID_Secure_INTO_Charge_Vindicator_From_Notification = 26284+58;
	public static final int _EMID_Secure_INTO_Charge_Vindicator_From_SAVE_POWER = 26284+59;
	
	/**
	 * 20020 + 57 = 20077, the value of EMID_Secure_Enter_Best_Soft at index 782.
	 */
	public static final int _EMID_Secure_Enter_Best_Soft = 20020 + 57;

	public static final int _EMID_Secure_Expand_Desk_Assistan = 26183;
	/**
	 * 20020 + 5 = 20025 and 20020 + 6336 = 26356, so the same 20020 base reaches from the 200xx
	 * cluster into the 26xxx one.
	 */
	public static final int _EMID_Secure_Device_Setting_Button = 20020 + 5;
	public static final int _EMID_Secure_CLOSE_SERVICE_keep_open = 20020 + 6336;
	
	/**
	 * 20020 + 6162 = 26182, one below _EMID_Secure_Expand_Desk_Assistan (26183).
	 */
	public static final int _EMID_Secure_Cancel_Auto_Boot = 20020 + 6162;
	
	/**
	 * 27003 to 27005 are consecutive, with 27013 for the show count.
	 */
	public static final int _EMID_Secure_FirstTips_Close_Button=27003;
	public static final int _EMID_Secure_FirstTips_AutoClean_Button=27004;
	public static final int _EMID_Secure_FirstTips_Handset_Button=27005;
	public static final int _EMID_Secure_FirstTips_Show_times=27013;

	/**
	 * 27010 and 27016 for the query button and its success.
	 */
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
	 * 20020 + 6255 = 26275, 20020 + 6254 = 26274 and 20020 + 6253 = 26273. These are the values of
	 * the same-named instances at indexes 1211, 1210 and 1209.
	 */
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN = 20020+6255;
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME = 20020+6254;
	public static final int _EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED = 20020+6253;
	/**
	 * Literal codes in the first Secure cluster. 20074 matches EMID_Secure_Download_Data at index
	 * 779.
	 */
	public static final int _EMID_Secure_Dowload_Soft=20009;
	public static final int _EMID_Secure_Enter_Mobile_Token=20010;
	public static final int _EMID_Secure_Enter_Fee_Scan=20011;
	public static final int _EMID_Secure_Cool_Game_Symbian=25022;
	public static final int _EMID_Secure_Change_Filter_Mode =20001;
	public static final int _EMID_Secure_Download_Data=20074;
	
	/**
	 * Yet another base, 20010: 20010 + 69 = 20079, the value of EMID_Secure_Enter_Install_Manager
	 * at index 784.
	 */
	public static final int _EMID_Secure_Enter_Install_Manager = 20010 + 69;
	
	/**
	 * 26419 and 26404 are isolated 26xxx codes.
	 */
	public static final int _EMID_Secure_CLOUDMANAGER_connect   	= 26419;
	
	public static final int _EMID_Secure_CloudServiceManager_getUpdatesV2_errorcode   	= 26404;
	
	/**
	 * SU GET ROOT
	 */
	public static final int _EMID_Secure_GET_ROOT_result            = 26389;
	public static final int _EMID_Secure_GET_ROOT_superuser_mode   = 26390;
	
	/**
	 * The desk-assistant codes span 26357 to 26364. 26362, for the running-process count, is
	 * declared after 26363 and 26364.
	 */
	public static final int _EMID_Secure_DESK_ASSISENT_fly_mode              = 26357;
	public static final int _EMID_Secure_DESK_ASSISENT_shock                 = 26358;
	public static final int _EMID_Secure_DESK_ASSISENT_gps                   = 26359;
	public static final int _EMID_Secure_DESK_ASSISENT_screen_rotation       = 26360;
	public static final int _EMID_Secure_DESK_ASSISENT_slide_time_deskassis_area = 26361;
	public static final int _EMID_Secure_DESK_ASSISENT_processmanager_click_num  = 26363;
	public static final int _EMID_Secure_DESK_ASSISENT_processmanager_back_click_num = 26364;
	
	public static final int _EMID_Secure_DESK_ASSISENT_running_process_num       = 26362;
	
    /**
     * The file-safe codes cover 27161 and 27164 to 27178. Delete-file is 27178, whereas in the
     * picture block delete directly follows add (27167, 27168).
     */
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
    
    /**
     * 27173 add, 27174 decrypt, 27175 open, then the counts 27176 and 27177 before delete at
     * 27178.
     */
    public static final int _EMID_Secure_FileSafe_Add_File=27173;
    public static final int _EMID_Secure_FileSafe_Delete_File=27178;
    public static final int _EMID_Secure_FileSafe_Decrypt_File=27174;
    public static final int _EMID_Secure_FileSafe_Open_File=27175;
    
    public static final int _EMID_Secure_FileSafe_Pictures_Num=27176;
    public static final int _EMID_Secure_FileSafe_Files_Num=27177;
    
    /**
     * Cloud-photo codes: 27125 to 27127 for login, 27138 to 27149 for the file view and its
     * actions, and 27153 for logout.
     */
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

	/**
	 * Holds 1748 slots, indexes 0 to 1747. It must be declared before the first instance, because
	 * static initializers run top to bottom and each constructor writes into it; declared lower,
	 * it would still be null and the first constructor would throw NullPointerException. Slots
	 * that no constructor call names stay null.
	 */
	private static EModelID[] __values = new EModelID[1748];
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
	 * The code jumps from 20090 to 25000 while the index carries on from 795 to 796, so the offset
	 * becomes 24204 for this run, which ends at index 900 (25104).
	 */
	public static final EModelID EMID_Secure_Clocking_Task_Entrance = new EModelID(796, 25000, "EMID_Secure_Clocking_Task_Entrance");
	public static final EModelID EMID_Secure_Clocking_Task_BlockMode = new EModelID(797, 25001, "EMID_Secure_Clocking_Task_BlockMode");
	public static final EModelID EMID_Secure_Clocking_Task_ProfileMode = new EModelID(798, 25002, "EMID_Secure_Clocking_Task_ProfileMode");
	public static final EModelID EMID_Secure_Clocking_Task_PowerDown = new EModelID(799, 25003, "EMID_Secure_Clocking_Task_PowerDown");
	/**
	 * 25004 and 25006 carry the QQPim prefix yet sit between the Secure codes 25003 and 25007.
	 * Each matches the int constant of the same name.
	 */
	public static final EModelID EMID_QQPim_Enter_FileManageMent = new EModelID(800, 25004, "EMID_QQPim_Enter_FileManageMent");
	public static final EModelID EMID_QQPim_Enter_FileClassification = new EModelID(801, 25005, "EMID_QQPim_Enter_FileClassification");
	public static final EModelID EMID_QQPim_Enter_FileDirectory = new EModelID(802, 25006, "EMID_QQPim_Enter_FileDirectory");
	public static final EModelID EMID_Secure_Dowload_Soft_Symbian = new EModelID(803, 25007, "EMID_Secure_Dowload_Soft_Symbian");
	public static final EModelID EMID_Secure_Use_Location_Search_Symbian = new EModelID(804, 25008, "EMID_Secure_Use_Location_Search_Symbian");
	/**
	 * 25009 is the base used by the 25009 + k int constants; index 805.
	 */
	public static final EModelID EMID_Secure_Change_Block_Mode_Symbian = new EModelID(805, 25009, "EMID_Secure_Change_Block_Mode_Symbian");
	public static final EModelID EMID_Secure_Update_Virus_Base_Symbian = new EModelID(806, 25010, "EMID_Secure_Update_Virus_Base_Symbian");
	public static final EModelID EMID_Secure_Start_Scan_Symbian = new EModelID(807, 25011, "EMID_Secure_Start_Scan_Symbian");
	public static final EModelID EMID_Secure_Read_Block_Record_Symbian = new EModelID(808, 25012, "EMID_Secure_Read_Block_Record_Symbian");
	public static final EModelID EMID_Secure_Enter_Private_Space_Symbian = new EModelID(809, 25013, "EMID_Secure_Enter_Private_Space_Symbian");
	public static final EModelID EMID_Secure_Enter_Soft_Manager_Symbian = new EModelID(810, 25014, "EMID_Secure_Enter_Soft_Manager_Symbian");
	public static final EModelID EMID_Secure_Enter_Speedup_Memory_Symbian = new EModelID(811, 25015, "EMID_Secure_Enter_Speedup_Memory_Symbian");
	/**
	 * 25016 = 25009 + 7, matching _EMID_Secure_Enter_ScanVirus_Symbian.
	 */
	public static final EModelID EMID_Secure_Enter_ScanVirus_Symbian = new EModelID(812, 25016, "EMID_Secure_Enter_ScanVirus_Symbian");
	public static final EModelID EMID_Secure_Enter_Examination_Symbian = new EModelID(813, 25017, "EMID_Secure_Enter_Examination_Symbian");
	public static final EModelID EMID_Secure_Block_Manager_Symbian = new EModelID(814, 25018, "EMID_Secure_Block_Manager_Symbian");
	public static final EModelID EMID_Secure_Enter_Phone_Speedup_Symbian = new EModelID(815, 25019, "EMID_Secure_Enter_Phone_Speedup_Symbian");
	public static final EModelID EMID_Secure_Scheduled_Tasks_Symbian = new EModelID(816, 25020, "EMID_Secure_Scheduled_Tasks_Symbian");
	public static final EModelID EMID_Secure_Safely_Dial_Symbian = new EModelID(817, 25021, "EMID_Secure_Safely_Dial_Symbian");
	public static final EModelID EMID_Secure_Cool_Game_Symbian = new EModelID(818, 25022, "EMID_Secure_Cool_Game_Symbian");
	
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
	/**
	 * 25051, the base of the 25051 + n int sums, is this remote-operation instance at index 847.
	 */
	public static final EModelID EMID_Secure_Remote_Operation_Symbian = new EModelID(847, 25051, "EMID_Secure_Remote_Operation_Symbian");
	public static final EModelID EMID_Secure_Enter_My_Bonus_Symbian = new EModelID(848, 25052, "EMID_Secure_Enter_My_Bonus_Symbian");
	public static final EModelID EMID_Secure_Select_Cloud_Update_Option_Symbian = new EModelID(849, 25053, "EMID_Secure_Select_Cloud_Update_Option_Symbian");
	/**
	 * 25054 = 25049 + 5, from the int constant of the same name.
	 */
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
	/**
	 * 25068 to 25071 include the two pattern selections 25069 and 25070; two more follow later at
	 * 25091 and 25092.
	 */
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
	/**
	 * 25089 matches _EMID_QQPim_Enter_UI_Process_Symbian.
	 */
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
	 * Index 900 ends the first contiguous run of 128 slots, 773 to 900. The next slot filled is
	 * 1141, in the static block.
	 */
	public static final EModelID EMID_Secure_Enter_VipArea_Symbian = new EModelID(900, 25104, "EMID_Secure_Enter_VipArea_Symbian");
    /**
     * Declared without initializers, these blank finals must each be assigned exactly once in the
     * static block below, or the class will not compile. Their declaration order does not matter;
     * the index each gets in the block sets its slot.
     */
    public static final EModelID EMID_Secure_Member_Bind_Mail;
    public static final EModelID EMID_Secure_Member_Out_Bind_Mail;
    public static final EModelID EMID_Secure_Member_Open;
    public static final EModelID EMID_Secure_Member_Open_Virus;
    public static final EModelID EMID_Secure_Member_Open_Private;
    public static final EModelID EMID_Secure_Member_Open_Anti_Eavesdrop;
    public static final EModelID EMID_Secure_Member_Open_Schedule;
    /**
     * CANCEL is declared first, but the block builds OK at index 1148 before CANCEL at 1149.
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
     * FullScan is declared before QuickScan, but their indexes are 1176 and 1175.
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
    /**
     * These two names get 26265 and 26266, between EMID_Secure_ASSISTANT_OPEN (26264) and
     * EMID_Secure_ASSISTANT_SETTING (26267).
     */
    public static final EModelID EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_NUMBER;
    public static final EModelID EMID_Secure_SYSTEM_SETTING_ASSISTANT_STYLE_ROCKET;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_OPEN;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_STYLE_NUMBER;
    public static final EModelID EMID_Secure_ASSISTANT_SETTING_STYLE_ROCKET;
    public static final EModelID EMID_Secure_ASSISTANT_MOVE_TO_FIRE;
    public static final EModelID EMID_Secure_ASSISTANT_ROCKET_LAUNCH_SUCCESS;
    /**
     * Built with codes 26273 to 26275, equal to the int sums 20020 + 6253 to 20020 + 6255.
     */
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_ENABLED;
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_NEXT_TIME;
    public static final EModelID EMID_Secure_COMMONTOOLS_WANDOUJIA_OPEN;
    public static final EModelID EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD;
    public static final EModelID EMID_Secure_SECURESPACE_RESTORE_SMS_FROM_SDCARD_CANCEL;
    public static final EModelID EMID_Secure_Sync_Assist_Download_Immediatly;
    public static final EModelID EMID_Secure_Sync_Assist_Download_Later;
    public static final EModelID EMID_Secure_Sync_Assist_INTO_QQSyncAssist;
    public static final EModelID EMID_Secure_Sync_Assist_Download_From_Yellow_Text;
    public static final EModelID EMID_Secure_SETTINGS_Open_User_Experience;
    public static final EModelID EMID_Secure_Recommend_Weekly_Popup_Download;
    /**
     * Built with 26284, the same number used as a base for several int sums.
     */
    public static final EModelID EMID_Secure_Face_Verify_Has_Set;
    public static final EModelID EMID_Secure_Notification_Remind_UpdateVirusBase;
    public static final EModelID EMID_Secure_Notification_Update_Virus_DataBase;
    public static final EModelID EMID_Secure_Notification_Cancel_Update_VirusBase;
    public static final EModelID EMID_Secure_Notification_Enter_Kill_Tool;
    /**
     * Differs from EMID_Secure_Enter_Qqpim only in case; the two are different fields, with codes
     * 26289 and 20072.
     */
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
    public static final EModelID EMID_Secure_INTO_TOOLS_Adblock;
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
    /**
     * The last blank final declared; its code, 26315, closes the static block's run.
     */
    public static final EModelID EMID_Secure_BLOCK_SMS_Report_Single_Message;

    static {
        // The block runs at this point of class initialization: after the instances declared above
        // it and before those below it, so __values is already allocated. It fills indexes 1141 to
        // 1251 with codes 26205 to 26315, at index = code - 25064; for example, 26260 lands at
        // 1196.
        EMID_Secure_Member_Bind_Mail = new EModelID(1141, 26205, "EMID_Secure_Member_Bind_Mail");
        EMID_Secure_Member_Out_Bind_Mail = new EModelID(1142, 26206, "EMID_Secure_Member_Out_Bind_Mail");
        EMID_Secure_Member_Open = new EModelID(1143, 26207, "EMID_Secure_Member_Open");
        EMID_Secure_Member_Open_Virus = new EModelID(1144, 26208, "EMID_Secure_Member_Open_Virus");
        EMID_Secure_Member_Open_Private = new EModelID(1145, 26209, "EMID_Secure_Member_Open_Private");
        EMID_Secure_Member_Open_Anti_Eavesdrop = new EModelID(1146, 26210, "EMID_Secure_Member_Open_Anti_Eavesdrop");
        EMID_Secure_Member_Open_Schedule = new EModelID(1147, 26211, "EMID_Secure_Member_Open_Schedule");
        // OK (index 1148, code 26212) is built before CANCEL (1149, 26213), the reverse of their
        // declaration order.
        EMID_Secure_QQPHONEBOOK_PUSH_OK = new EModelID(1148, 26212, "EMID_Secure_QQPHONEBOOK_PUSH_OK");
        EMID_Secure_QQPHONEBOOK_PUSH_CANCEL = new EModelID(1149, 26213, "EMID_Secure_QQPHONEBOOK_PUSH_CANCEL");
        EMID_Secure_PUSH_WANDOUJIA = new EModelID(1150, 26214, "EMID_Secure_PUSH_WANDOUJIA");
        EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes = new EModelID(1151, 26215, "EMID_Secure_MAINVIEW_Move_Desktop_Panel_Boxes");
        EMID_Secure_NETWORK_FILTER_Report_Ban_Software = new EModelID(1152, 26216, "EMID_Secure_NETWORK_FILTER_Report_Ban_Software");
        EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status = new EModelID(1153, 26217, "EMID_Secure_NETWORK_MANAGER_Flow_Waring_Status");
        EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status = new EModelID(1154, 26218, "EMID_Secure_NETWORK_MANAGER_Close_Network_When_RunOut_Status");
        EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config = new EModelID(1155, 26219, "EMID_Secure_NETWORK_MANAGER_Flow_Auto_Adjust_Config");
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
        // QuickScan gets the lower index and code (1175, 26239), though it is declared after
        // FullScan.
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
        // Yellow_Text takes 26280 before INTO_QQSyncAssist takes 26281, again unlike the
        // declaration order.
        EMID_Secure_Sync_Assist_Download_From_Yellow_Text = new EModelID(1216, 26280, "EMID_Secure_Sync_Assist_Download_From_Yellow_Text");
        EMID_Secure_Sync_Assist_INTO_QQSyncAssist = new EModelID(1217, 26281, "EMID_Secure_Sync_Assist_INTO_QQSyncAssist");
        EMID_Secure_SETTINGS_Open_User_Experience = new EModelID(1218, 26282, "EMID_Secure_SETTINGS_Open_User_Experience");
        EMID_Secure_Recommend_Weekly_Popup_Download = new EModelID(1219, 26283, "EMID_Secure_Recommend_Weekly_Popup_Download");
        // 26284 at index 1220, matching the int constant of the same name.
        EMID_Secure_Face_Verify_Has_Set = new EModelID(1220, 26284, "EMID_Secure_Face_Verify_Has_Set");
        EMID_Secure_Notification_Remind_UpdateVirusBase = new EModelID(1221, 26285, "EMID_Secure_Notification_Remind_UpdateVirusBase");
        EMID_Secure_Notification_Update_Virus_DataBase = new EModelID(1222, 26286, "EMID_Secure_Notification_Update_Virus_DataBase");
        EMID_Secure_Notification_Cancel_Update_VirusBase = new EModelID(1223, 26287, "EMID_Secure_Notification_Cancel_Update_VirusBase");
        EMID_Secure_Notification_Enter_Kill_Tool = new EModelID(1224, 26288, "EMID_Secure_Notification_Enter_Kill_Tool");
        // 26289 at index 1225, while the case-variant Qqpim instance holds 20072 at 777.
        EMID_Secure_Enter_QQPIM = new EModelID(1225, 26289, "EMID_Secure_Enter_QQPIM");
        EMID_Secure_Notification_Adblock = new EModelID(1226, 26290, "EMID_Secure_Notification_Adblock");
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
        EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent = new EModelID(1237, 26301, "EMID_Secure_Before_OneKeyAnaly_UseMemory_Percent");
        EMID_Secure_After_OneKeyAnaly_UseMemory_Percent = new EModelID(1238, 26302, "EMID_Secure_After_OneKeyAnaly_UseMemory_Percent");
        EMID_Secure_SETTINGS_Open_DeskAssist = new EModelID(1239, 26303, "EMID_Secure_SETTINGS_Open_DeskAssist");
        EMID_Secure_SETTINGS_Close_DeskAssist = new EModelID(1240, 26304, "EMID_Secure_SETTINGS_Close_DeskAssist");
        EMID_Secure_SETTINGS_DeskAssist_NumStyle = new EModelID(1241, 26305, "EMID_Secure_SETTINGS_DeskAssist_NumStyle");
        EMID_Secure_SETTINGS_DeskAssist_RocketStyle = new EModelID(1242, 26306, "EMID_Secure_SETTINGS_DeskAssist_RocketStyle");
        EMID_Secure_WebsiteRemind_RemindWindow_IKnow = new EModelID(1243, 26307, "EMID_Secure_WebsiteRemind_RemindWindow_IKnow");
        EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind = new EModelID(1244, 26308, "EMID_Secure_WebsiteRemind_RemindWindow_NeverRemind");
        EMID_Secure_SETTINGS_WebsiteRemind_Open_Or_Close = new EModelID(1245, 26309, "EMID_Secure_SETTINGS_WebsiteRemind_Open_Or_Close");
        EMID_Secure_SETTINGS_WebsiteRemind_Keep_Open = new EModelID(1246, 26310, "EMID_Secure_SETTINGS_WebsiteRemind_Keep_Open");
        EMID_Secure_SETTINGS_WebsiteRemind_Keep_Close = new EModelID(1247, 26311, "EMID_Secure_SETTINGS_WebsiteRemind_Keep_Close");
        EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right = new EModelID(1248, 26312, "EMID_Secure_NETWORK_MANAGER_Click_Flow_Not_Right");
        EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right = new EModelID(1249, 26313, "EMID_Secure_NETWORK_MANAGER_Report_Flow_Not_Right");
        EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right = new EModelID(1250, 26314, "EMID_Secure_NETWORK_MANAGER_Adjust_Flow_Not_Right");
        // Index 1251 and code 26315, the same value as the int
        // _EMID_Secure_BLOCK_SMS_Report_Single_Message.
        EMID_Secure_BLOCK_SMS_Report_Single_Message = new EModelID(1251, 26315, "EMID_Secure_BLOCK_SMS_Report_Single_Message");
    }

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
	/**
	 * 40070 and 40071 are in index order here, though their ints are declared much earlier, next
	 * to 40007.
	 */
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
	 * Use_End keeps the contiguous numbering: 40085 at index 1706.
	 */
	public static final EModelID EMID_SecureJB_Use_End = new EModelID( 1706, 40085 , "EMID_SecureJB_Use_End" );
	/**
	 * The index continues to 1707 and 1708 while the code jumps to 49998 and 49999, so only these
	 * two band-top instances break the offset.
	 */
	public static final EModelID EMID_SecureJB_Using = new EModelID( 1707, 49998 , "EMID_SecureJB_Using" );
	public static final EModelID EMID_SecureJB_End = new EModelID( 1708, 49999 , "EMID_SecureJB_End" );

	//---------------------------
	// 手机省电 codes 50000~59999
	//--------------------------------------------------
	public static final EModelID EMID_PowerManager_Begin  = new EModelID( 1709, 50000 , "EMID_PowerManager_Begin" );
	public static final EModelID EMID_PowerManager_INTO_PowerManager = new EModelID( 1710, 50001, "EMID_PowerManager_INTO_PowerManager");
	/**
	 * The exchange codes 50002 to 50005 and the current-mode codes 50006 to 50009 share one order,
	 * so a current-mode code is its exchange code plus 4; for example, 50003 + 4 = 50007 for
	 * strong.
	 */
	public static final EModelID EMID_PowerManager_ExchangeTo_CommonMode = new EModelID( 1711, 50002, "EMID_PowerManager_ExchangeTo_CommonMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_StrongMode = new EModelID( 1712, 50003, "EMID_PowerManager_ExchangeTo_StrongMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_ExtreamMode = new EModelID( 1713, 50004, "EMID_PowerManager_ExchangeTo_ExtreamMode" );
	public static final EModelID EMID_PowerManager_ExchangeTo_DIYMode = new EModelID( 1714, 50005, "EMID_PowerManager_ExchangeTo_DIYMode" );
	public static final EModelID EMID_PowerManager_CurMode_Common = new EModelID( 1715, 50006, "EMID_PowerManager_CurMode_Common" );
	public static final EModelID EMID_PowerManager_CurMode_Strong = new EModelID( 1716, 50007, "EMID_PowerManager_CurMode_Strong" );
	public static final EModelID EMID_PowerManager_CurMode_Extream = new EModelID( 1717, 50008, "EMID_PowerManager_CurMode_Extream" );
	public static final EModelID EMID_PowerManager_CurMode_DIY = new EModelID( 1718, 50009, "EMID_PowerManager_CurMode_DIY" );
	/**
	 * Five switch codes, 50010 to 50014.
	 */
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
	/**
	 * 50020 for the notification state, then one code per layout from 50021 to 50023.
	 */
	public static final EModelID EMID_PowerManager_Battery_Notification_State = new EModelID( 1729, 50020, "EMID_PowerManager_Battery_Notification_State" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Circle = new EModelID( 1730, 50021, "EMID_PowerManager_Battery_Notification_Circle" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Horizontal = new EModelID( 1731, 50022, "EMID_PowerManager_Battery_Notification_Horizontal" );
	public static final EModelID EMID_PowerManager_Battery_Notification_Vertical = new EModelID( 1732, 50023, "EMID_PowerManager_Battery_Notification_Vertical" );
	/**
	 * 50024 is one past the last event code, 50023, like the other _Use_End values.
	 */
	public static final EModelID EMID_PowerManager_Use_End = new EModelID( 1733, 50024, "EMID_PowerManager_Use_End" );
	public static final EModelID EMID_PowerManager_Using = new EModelID( 1734, 59998, "EMID_PowerManager_Using" );
	public static final EModelID EMID_PowerManager_End = new EModelID( 1735, 59999, "EMID_PowerManager_End" );

	//---------------------------
	// 跑分 codes 60000~69999
	//--------------------------------------------------
	public static final EModelID EMID_Benchmark_Begin  = new EModelID( 1736, 60000, "EMID_Benchmark_Begin" );
	public static final EModelID EMID_Benchmark_Enter_App = new EModelID( 1737, 60001, "EMID_Benchmark_Enter_App");
	public static final EModelID EMID_Benchmark_Click_ImmediateBench = new EModelID( 1738, 60002, "EMID_Benchmark_Click_ImmediateBench" );
	public static final EModelID EMID_Benchmark_Click_ReBench = new EModelID( 1739, 60003, "EMID_Benchmark_Click_ReBench" );
	public static final EModelID EMID_Benchmark_SwitchTo_Ranking = new EModelID( 1740, 60004, "EMID_Benchmark_SwitchTo_Ranking" );
	public static final EModelID EMID_Benchmark_SwitchTo_Bench = new EModelID( 1741, 60005, "EMID_Benchmark_SwitchTo_Bench" );
	public static final EModelID EMID_Benchmark_State_UnBench = new EModelID( 1742, 60006, "EMID_Benchmark_State_UnBench" );
	public static final EModelID EMID_Benchmark_Terminate_Bench_And_OK = new EModelID( 1743, 60007, "EMID_Benchmark_Terminate_Bench_And_OK" );
	public static final EModelID EMID_Benchmark_Terminate_Bench = new EModelID( 1744, 60008, "EMID_Benchmark_Terminate_Bench" );
	public static final EModelID EMID_Benchmark_Use_End = new EModelID( 1745, 60009, "EMID_Benchmark_Use_End" );
	/**
	 * 69998 and 69999 break the offset, matching the _Using/_End pattern of the other bands.
	 */
	public static final EModelID EMID_Benchmark_Using = new EModelID( 1746, 69998, "EMID_Benchmark_Using" );
	/**
	 * Index 1747 is the final slot of the 1748-element __values, so adding another instance needs
	 * a larger array.
	 */
	public static final EModelID EMID_Benchmark_End = new EModelID( 1747, 69999, "EMID_Benchmark_End" );

	/**
	 * Starts as a new empty string and is then overwritten with the given name, since instance
	 * initializers run before the constructor body.
	 */
	private java.lang.String __T = new java.lang.String();
	/**
	 * The event code passed to the constructor, returned by value() and compared by convert(int).
	 */
	private int __value;

	/**
	 * Only EModelID instances are in the table; the plain _EMID_ ints are not registered, so a
	 * code that has only an int constant finds no match. For example, convert(60001) scans up to
	 * index 1737 and returns EMID_Benchmark_Enter_App. convert(_EMID_Secure_Enter_Best_Soft) finds
	 * index 782, because 20020 + 57 = 20077.
	 */
	public static EModelID convert (int value)
	{
		// Slots that no constant has assigned are skipped. The scan is linear and returns the
		// first match, so event codes must be unique across all constants.
		for (int i = 0; i < __values.length; i++) if (__values[i] != null && __values[i].value() == value) return __values[i];
		// assert throws AssertionError only when assertions are enabled (for example, java -ea).
		// By default it does nothing and execution goes on to return null.
		assert (false);
		// Callers must check for null: with assertions off, an unknown code does not throw.
		return null;
	}

	/**
	 * Matches the exact name string, case-sensitive: "EMID_Benchmark_End" returns the instance at
	 * index 1747, while "emid_benchmark_end", or "_EMID_Benchmark_End" with the int's underscore,
	 * finds nothing. A null argument makes every equals call return false, so it too ends at the
	 * assert.
	 */
	public static EModelID convert (java.lang.String name)
	{
		// Uses the same null-skipping linear scan as convert(int). The string compared is the one
		// passed to the constructor, which in each call here repeats the field name, without the
		// underscore of the int twins. Stored names must be non-null, because equals is called on
		// them.
		for (int i = 0; i < __values.length; i++) if (__values[i] != null && __values[i].toString().equals(name)) return __values[i];
		// As in convert(int), this fails loudly only under -ea; otherwise the caller gets null.
		assert (false);
		return null;
	}

	/**
	 * Returns the stored name instead of Object's default class-and-hash text; convert(String)
	 * relies on this to compare names.
	 */
	@Override
	public final java.lang.String toString()
	{
		return __T;
	}

	/**
	 * Returns the code given at construction, the number convert(int) compares against.
	 */
	public final int value()
	{
		return __value;
	}

	// Registers this id in the lookup table at the given index.
	private EModelID(int index, int value, java.lang.String name)
	{
		// This name is what toString and convert(String) see. It must be non-null for the equals
		// call in convert(String).
		__T = name;
		// Not range-checked: any int is accepted, and nothing ties the code to the band that its
		// name suggests.
		__value = value;
		// Stores this object in the shared table during class initialization. An index of 1748 or
		// more throws ArrayIndexOutOfBoundsException, which makes class initialization fail.
		// Reusing an index replaces the earlier instance in the table, so convert can no longer
		// reach that instance.
		__values[index] = this;
	}
}
