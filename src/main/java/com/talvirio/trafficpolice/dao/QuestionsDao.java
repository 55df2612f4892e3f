/*
 * Stores and reads quiz questions with their answer options in a local SQLite database reached
 * through VersionDataSQliteHelper. saveQuestions replaces the whole directory and questions tables
 * and records version data in one transaction. getTopicCount, getData and getTopicTypeData filter
 * questions by a comma-separated list of test types, a chapter or a topic type. splitTestTypes and
 * placeholders turn that list into bound IN parameters. Each public method is synchronized on the
 * instance and closes both the database and the helper before returning.
 */
package com.talvirio.trafficpolice.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.trafficpolice.model.ChapterDirInfo;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo.AnswerOptions;
import com.talvirio.trafficpolice.model.VersionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionsDao{
	/**
	 * Shared by all methods; each of them closes it when done.
	 */
	VersionDataSQliteHelper openHelper;
	public QuestionsDao(Context context){
		openHelper = VersionDataSQliteHelper.getVersionDataSQliteHelper(context);
	}
	/**
	 * 保存题目
	 * 
	 * @param topic_list
	 */
	public synchronized void saveQuestions(List<SubjectPracticeInfo> topic_list, VersionInfo versionInfo,
			String insertOrUpdate, List<ChapterDirInfo> dirlist) {
		SQLiteDatabase db = null;
		try {
			db = openHelper.getWritableDatabase();
			// Both deletes and all inserts commit together. If any statement throws,
			// setTransactionSuccessful is skipped and endTransaction rolls everything back,
			// leaving the old questions in place.
			db.beginTransaction();// 手动设置开始事务
			db.execSQL("delete from directory");
			db.execSQL("delete from questions");
			for (ChapterDirInfo chapterDir : dirlist) {
				db.execSQL(
						"insert into directory(id, chapter, test_type) values( ?, ?, ?)",
						new Object[] { chapterDir.getId(), chapterDir.getChapter(), chapterDir.getType() });
			}
			for (SubjectPracticeInfo cpModel : topic_list) {
				// Letters with no matching option are stored as empty strings, not null.
				String option_A = "";
				String option_B = "";
				String option_C = "";
				String option_D = "";
				List<AnswerOptions> options = cpModel.getOptions();
				for (AnswerOptions io : options) {
					// Labels are trimmed and upper-cased, so " a " fills option_A. Labels other
					// than A to D are dropped, and a repeated letter keeps the last content.
					String num = io.getNum().toUpperCase().trim();
					String content = io.getContent();
					Log.i("", " 选项大写－－－－－－－" + num + "---" + content );
					if(num.equals("A")){
						option_A = content;
					}else if(num.equals("B")){
						option_B = content;
					}else if(num.equals("C")){
						option_C = content;
					}else if(num.equals("D")){
						option_D = content;
					}
				}
				// 题目添加数据库
				db.execSQL(
						"insert into questions( id, title, option_A, option_B, option_C, option_D, answer, answerExplain, imgUrl, topic_type, test_type, chapter_id ) values( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )",
						new Object[] { cpModel.getId(), cpModel.getTitle(), option_A, option_B, option_C, option_D, 
								cpModel.getAnswer(), cpModel.getAnswerExplain(), cpModel.getImage(), 
								cpModel.getTopicType(), cpModel.getTestsType(), cpModel.getChapterId() });
			}
			// 更新或插入版本信息
			if ("update".equals(insertOrUpdate)){
				// Only the exact string update rewrites the existing versionData row for this
				// updateType.
				db.execSQL(
						"update versionData set version_number=? ,updateContent=? ,downloadUrl=? where updateType=?",
						new Object[] { versionInfo.getVersionNo(), 
							versionInfo.getUpdateContent(), versionInfo.getDownloadUrl(), versionInfo.getUpdateType()});
			}else{
				// Any other insertOrUpdate value, including null, adds a new versionData row with
				// type and version stored as strings.
				ContentValues values = new ContentValues();
				values.put("updateType", versionInfo.getUpdateType()+"");
				values.put("version_number", versionInfo.getVersionNo()+"");
				values.put("updateContent", versionInfo.getUpdateContent());
				values.put("downloadUrl", versionInfo.getDownloadUrl());
				db.insert("versionData", null, values);
			}
			db.setTransactionSuccessful();// 提交事务
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// endTransaction runs before close; without a prior setTransactionSuccessful it
				// rolls the transaction back.
				db.endTransaction();
				db.close();
			}
			if(openHelper != null){
				openHelper.close();
			}
		}
	}
	
	/**
	 * 返回题目的总数
	 * 
	 * @return
	 */
	public synchronized int getTopicCount(String test_type, String chapter) {
		int count = 0;
		SQLiteDatabase db = null;
		try {
			db = openHelper.getReadableDatabase();
			Cursor cursor = null;
			// A null or empty test_type counts by chapter only. Otherwise the types are bound as
			// an IN list, with the chapter added as the last parameter when it is given. Example:
			// "'1','2'" with chapter 5 binds 1, 2, 5 into test_type in (?,?) and chapter_id=?.
			if(test_type == null || "".equals(test_type)){// 按照章节获取数据条数
				String sql = "select count(*) from questions where chapter_id=?";
				cursor = db.rawQuery(sql, new String[] { chapter });
			}else{// 通过考试类型获取数据
				List<String> args = splitTestTypes(test_type);
				if(chapter == null || "".equals(chapter)){
					String sql = "select count(*) from questions where test_type in (" + placeholders(args.size()) + ")";
					cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));
				}else{// 考试类型加章节
					String sql = "select count(*) from questions where test_type in (" + placeholders(args.size()) + ") and chapter_id=?";
					args.add(chapter);
					cursor = db.rawQuery(sql, args.toArray(new String[args.size()]));					
				}
			}
			// count(*) returns exactly one row, so the loop runs once; after an error count stays
			// 0.
			while (cursor.moveToNext()) {
				count = cursor.getInt(0);
				Log.i("", " 数据库试题总数－－－－" + cursor.getString(0));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			db.close();
		}
		if(openHelper != null){
			openHelper.close();
		}
		return count;
	}
	
	/**
	 * 根据考试类型或章节获取题目
	 * 
	 * @param test_type
	 * @param chapter_id
	 * @return
	 */
	public synchronized List<SubjectPracticeInfo> getData(String test_type, String chapter_id) {
		List<SubjectPracticeInfo> topicList = new ArrayList<SubjectPracticeInfo>();
		SQLiteDatabase db = null;
		try {
			db = openHelper.getReadableDatabase();
			List<String> args = splitTestTypes(test_type);
			// As in getTopicCount: a row must match the type list and, when a chapter is given, that
			// chapter too. Without a type list only the chapter filter applies.
			String selectSql = "select id,title,option_A,option_B,option_C,option_D,answer,answerExplain,imgUrl,topic_type,test_type,chapter_id from questions where " + (args.isEmpty() ? "chapter_id=?" : "test_type in (" + 
							placeholders(args.size()) + ") and (chapter_id=? or ?='')");
			// Bound last so it fills the chapter placeholders after the type values.
			if (!args.isEmpty()) args.add(chapter_id);
			args.add(chapter_id);
			// With test_type "'1','2'" and chapter "3", the arguments are 1, 2, 3, 3, filling the
			// two type slots, chapter_id=? and ?=''. An empty chapter makes ?='' true, so every
			// chapter of those types matches.
			Cursor cursor = db.rawQuery(selectSql, args.toArray(new String[args.size()]));
			// An exception while reading stops the loop and returns the rows collected so far.
			while (cursor.moveToNext()) {
				SubjectPracticeInfo topicInfo = new SubjectPracticeInfo();
				// 标题
				topicInfo.setTitle(cursor.getString(1));
				// 可选答案
				List<AnswerOptions> aplist = new ArrayList<AnswerOptions>();
				// 答案A
				AnswerOptions AO = new AnswerOptions();
				AO.setNum("A");
				AO.setContent(cursor.getString(2));
				aplist.add(AO);
				// 答案B
				AO = new AnswerOptions();
				AO.setNum("B");
				AO.setContent(cursor.getString(3));
				aplist.add(AO);
				if("1".equals(cursor.getString(9))){// topic_type 为 1 时才有选项C、D
					// 答案C
					AO = new AnswerOptions();
					AO.setNum("C");
					AO.setContent(cursor.getString(4));
					aplist.add(AO);
					// 答案D
					AO = new AnswerOptions();
					AO.setNum("D");
					AO.setContent(cursor.getString(5));
					aplist.add(AO);
				}
				topicInfo.setOptions(aplist);
				// 答案
				topicInfo.setAnswer(cursor.getString(6));
				// 解答过程
				topicInfo.setAnswerExplain(cursor.getString(7));
				// image
				topicInfo.setImage(cursor.getString(8));
				// 题目类型
				topicInfo.setTopicType(cursor.getString(9));
				// 所属模块
				topicInfo.setTestsType(cursor.getString(10));
				topicList.add(topicInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			db.close();
		}
		if(openHelper != null){
			openHelper.close();
		}
		return topicList;
	}
	/**
	 * 根据topic_type 的值获取数据
	 * 
	 * @param test_type
	 * @param topicTye
	 * @return
	 */
	public synchronized  List<SubjectPracticeInfo> getTopicTypeData(String test_type, String topicTye) {
		List<SubjectPracticeInfo> topicList = new ArrayList<SubjectPracticeInfo>();
		
		SQLiteDatabase db = null;
		try {
			db = openHelper.getReadableDatabase();
			List<String> args = splitTestTypes(test_type);
			// The topic type is appended after the type values to fill the last placeholder.
			// Example: "'1','2'" with topic 1 binds 1, 2, 1.
			String selectSql = "select id,title,option_A,option_B,option_C,option_D,answer,answerExplain,imgUrl,topic_type,test_type,chapter_id from questions where test_type in (" + placeholders(args.size()) + ") and topic_type=?";
			args.add(topicTye);
			Cursor cursor = db.rawQuery(selectSql, args.toArray(new String[args.size()]));
			while (cursor.moveToNext()) {
				SubjectPracticeInfo topicInfo = new SubjectPracticeInfo();
				// 标题
				topicInfo.setTitle(cursor.getString(1));
				// 可选答案
				List<AnswerOptions> aplist = new ArrayList<AnswerOptions>();
				// 答案A
				AnswerOptions AO = new AnswerOptions();
				AO.setNum("A");
				AO.setContent(cursor.getString(2));
				aplist.add(AO);
				// 答案B
				AO = new AnswerOptions();
				AO.setNum("B");
				AO.setContent(cursor.getString(3));
				aplist.add(AO);
				if("1".equals(cursor.getString(9))){// topic_type 为 1 时才有选项C、D
					// 答案C
					AO = new AnswerOptions();
					AO.setNum("C");
					AO.setContent(cursor.getString(4));
					aplist.add(AO);
					// 答案D
					AO = new AnswerOptions();
					AO.setNum("D");
					AO.setContent(cursor.getString(5));
					aplist.add(AO);
				}
				topicInfo.setOptions(aplist);
				// 答案
				topicInfo.setAnswer(cursor.getString(6));
				// 解答过程
				topicInfo.setAnswerExplain(cursor.getString(7));
				// image
				topicInfo.setImage(cursor.getString(8));
				// 题目类型
				topicInfo.setTopicType(cursor.getString(9));
				// 所属模块
				topicInfo.setTestsType(cursor.getString(10));
				topicList.add(topicInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (db != null) {
			db.close();
		}
		if(openHelper != null){
			openHelper.close();
		}
		return topicList;
	}

	/**
	 * 更新数据库中的下载信息
	 * 
	 * @param path
	 * @param map
	 *            key:线程ID， value:已经完成的进度（已经下载的数据）
	 */
	public synchronized void update(String path, Map<Integer, Integer> map) {
		SQLiteDatabase db = null;
		try {
			// Each map entry sets downlength on the row for path and that threadid. Entries with
			// no matching row change nothing, and all updates commit together or not at all.
			db = openHelper.getWritableDatabase();
			db.beginTransaction();// 手动设置开始事务
			
			for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
				db.execSQL("update filedownlog set downlength=? where downpath=? and threadid=?", new Object[] { entry.getValue(), path,
					entry.getKey() });
			}
			db.setTransactionSuccessful();// 提交事务
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
				db.close();
			}
			if(openHelper != null){
				openHelper.close();
			}
		}
	}
	
	
	/**
	 * Turns " '1', '2' ,," into [1, 2]: it splits on commas, trims, strips one pair of enclosing
	 * single quotes and drops empty parts. Null gives an empty list. The result is a mutable
	 * ArrayList because callers append chapter or topic values after the types.
	 */
	private static List<String> splitTestTypes(String test_type) {
		List<String> values = new ArrayList<String>();
		if (test_type == null) {
			return values;
		}
		for (String part : test_type.split(",")) {
			String v = part.trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1);
			}
			if (v.length() > 0) {
				values.add(v);
			}
		}
		return values;
	}

	/**
	 * Builds the comma-separated ? list for an IN clause: 3 gives "?,?,?" and 0 gives an empty
	 * string.
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(i == 0 ? "?" : ",?");
		}
		return sb.toString();
	}

	/**
	 * 删除题目数据
	 */
	public synchronized void delete(){
		SQLiteDatabase db = null;
		try {
			db = openHelper.getWritableDatabase();
			// Only the questions table is cleared; directory and versionData rows stay.
			db.execSQL("delete from questions");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if(openHelper != null){
				openHelper.close();
			}
		}
	}
}
