/*
 * Adapts a list of contacts for display, showing each contact's name and code. A letter header
 * appears above the first row of each run of contacts that share an initial. converterToFirstSpell
 * derives that initial: it replaces characters above 128 with the first letter of their first
 * pinyin reading, drops non-word characters, and upper-cases the first remaining character. The
 * constructor also fills the static alphaIndexer, which maps each initial to the position where
 * its run starts, and the static sections array. Headers and index assume that contacts with the
 * same initial sit next to each other.
 */
package com.torrovik.mobileguard.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torrovik.mobileguard.harass.entity.ContactsEntry;
import com.torrovik.mobileguard.js.R;

import java.util.HashMap;
import java.util.List;

import unnamed.BadInputException;
import unnamed.CaseStyle;
import unnamed.OutputFormat;
import unnamed.PinyinConverter;
import unnamed.ToneStyle;

public class SingleContactAdapter extends ArrayAdapter<ContactsEntry> {
	private LayoutInflater mInflater;
    private List<ContactsEntry> contacts; 
	/**
	 * These are static, so every new adapter overwrites the values built by the previous one.
	 */
	public static String[] sections;
    public static HashMap<String, Integer> alphaIndexer;
	
	public SingleContactAdapter(Context context, int resource,
			List<ContactsEntry> objects) {
		super(context, resource, objects);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contacts = objects;
		initLetterView(contacts);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and caches the row's views only when no recycled row is given.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.listitem_contacts_single, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.address = (TextView) convertView.findViewById(R.id.code);
			holder.alpha = (TextView) convertView
					.findViewById(R.id.alpha); //title views display section     
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();    
		}
		holder.name.setText(contacts.get(position).getName());
		holder.address.setText(contacts.get(position).getCode());

		String currentAlpha = converterToFirstSpell(contacts.get(position)
				.getName());		
		
		// Row 0 compares against " ", which never equals a result (always "" or one letter), so
		// the first row always shows its header.
		String previewAlpha = " ";		
		if (position - 1 >= 0) {
			previewAlpha = converterToFirstSpell(contacts.get(
					position - 1).getName());
		}
		if (!previewAlpha.equals( currentAlpha)) {   
			holder.alpha.setVisibility(View.VISIBLE);
			holder.alpha.setText(currentAlpha);
		} else {
			holder.alpha.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {  
		public TextView name;
		public TextView address;
		TextView alpha;
		}
	
	
	  /**    
	     * 汉字转换成拼音    
	     */    
	    public static String converterToFirstSpell(String src){    
	        StringBuffer sb = new StringBuffer();  
	        char[] charArray = src.toCharArray();  
	        OutputFormat defaultFormat = new OutputFormat(); 
	        defaultFormat.caseStyle = CaseStyle.LOWER_CASE;  //指定拼音大小写形式
	        defaultFormat.toneStyle = ToneStyle.WITHOUT_TONE;//指定无拼音发音形式输出 (对于多音字只输出第一个拼音)
	        //循环依次转换汉字为拼音
	        for(int index=0;index<charArray.length;index++)
	        {
	        	
	            // Characters at or below 128 are kept as they are. For example, " -Amy" becomes
	            // "Amy" after the strip below, giving "A".
	            if(charArray[index]> 128) {
	            	
	            	try {
						String[] pinyinArray =  PinyinConverter.toPinyin(charArray[index], defaultFormat);
							// A null or empty array, i.e. a character with no pinyin, adds nothing.
							if(pinyinArray!=null && pinyinArray.length>0){
								sb.append(pinyinArray[0].charAt(0));// 只取首字母
							}
					} catch (BadInputException e) {
						e.printStackTrace();
					}
	            }else{
	                sb.append(charArray[index]);   
	            }
	        }
	        // \W removes everything except letters, digits and underscore, so an all-symbol name
	        // yields "" and gets an empty header.
	        String letters = sb.toString().replaceAll("\\W", "").trim();
	        if (letters.length() == 0) {
	            return "";
	        }
	        	return letters.substring(0,1).toUpperCase();
	    }
	  /**    
	     * 汉字转换成拼音    设置listview字母分类
	     * @param contacts 联系人
	     */  
	private void initLetterView(List<ContactsEntry> contacts){
		
		alphaIndexer = new HashMap<String, Integer>();
		// Only positions where a new initial starts are filled; every other slot stays null.
		// Because put overwrites, a repeated initial keeps the later start position.
		sections = new String[contacts.size()];
		for (int i = 0; i < contacts.size(); i++) {
			   
			//当前汉语拼音首字母  
			String currentStr = converterToFirstSpell(contacts.get(i).getName());    
			//上一个汉语拼音首字母，如果不存在为“ ”  
			String previewStr = (i - 1) >= 0 ? converterToFirstSpell(contacts.get( i - 1).getName()) : " ";   
			if (!previewStr.equals(currentStr)) {    
						String name =converterToFirstSpell(contacts.get(i).getName());   
						alphaIndexer.put(name, i);    
						sections[i] = name;    
				}    
			}   
	}
	}
