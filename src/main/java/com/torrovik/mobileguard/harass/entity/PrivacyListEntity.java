package com.torrovik.mobileguard.harass.entity;

import unnamed.IgnoreColumn;
import unnamed.TableName;

/**
 * 隐私名单号码：与红名单同样的字段，另一张表
 */
@TableName("privacylist")
public class PrivacyListEntity extends RedListEntity {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
}
