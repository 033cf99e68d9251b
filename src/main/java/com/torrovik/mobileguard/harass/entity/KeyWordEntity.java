package com.torrovik.mobileguard.harass.entity;

import java.io.Serializable;

import unnamed.IgnoreColumn;
import unnamed.PrimaryKey;
import unnamed.TableName;

/**
 * 短信拦截关键词
 */
@TableName("keywords")
public class KeyWordEntity implements Serializable {

	@IgnoreColumn
	private static final long serialVersionUID = 1L;
	@PrimaryKey(name = "_id", autoIncrement = true)
	int id;
	String keyword;

	public int getId() {
		return id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
