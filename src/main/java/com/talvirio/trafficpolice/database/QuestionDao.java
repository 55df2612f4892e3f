/*
 * Reads driving-test questions from the questions table through a DatabaseHelper obtained once in
 * the constructor. countQuestions returns how many rows match a subject list and/or a chapter,
 * while findQuestions and findQuestionsByTopic turn each matching row into a SubjectPracticeInfo
 * with lettered answer options. Each method is synchronized on the instance, opens a readable
 * database, and in finally closes both the database and the helper, so the next call has to reopen
 * it. Exceptions are printed and the method returns whatever it had built so far.
 */
package com.talvirio.trafficpolice.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talvirio.trafficpolice.model.SubjectPracticeInfo;
import com.talvirio.trafficpolice.model.SubjectPracticeInfo.AnswerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 从数据库获取试题
 */
public class QuestionDao {
	// 数据库助手类
	DatabaseHelper dbHelper;

	public QuestionDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
	}

	// 统计题目总数或章节题目数
	public synchronized int countQuestions(String testTypes, String chapterId) {
		// testTypes is pasted verbatim into an IN (...) list, so it must already be SQL list text
		// such as "1,2", while chapterId is bound as a parameter. With both non-empty the count is
		// per subject and chapter, with only testTypes it spans all chapters, and with testTypes
		// empty only the chapter filter is applied, whatever chapterId holds.
		int sumNum = 0;
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			db = dbHelper.getReadableDatabase();
			// 根据选择科目统计
			if (testTypes != null && !"".equals(testTypes)) {
				// 根据选择科目和选择的章节查询
				if (chapterId != null && !"".equals(chapterId)) {
					cursor = db.rawQuery(
							"select count(*) from questions"
									+ " where test_type"
									+ " in (" + testTypes + ") and "
									+ "chapter_id=?",
							new String[] { chapterId });
				} else {// 查询所有章节
					cursor = db.rawQuery("select count(*) from questions"
							+ " where test_type in ("
							+ testTypes + ")", new String[] {});
				}
			} else {// 根据选择章节统计
				cursor = db.rawQuery("select count(*) from questions"
						+ " where chapter_id=?",
						new String[] { chapterId });
			}

			// count(*) without GROUP BY always yields exactly one row, so this loop assigns sumNum
			// once, and it reads 0 when no question matches.
			while (cursor.moveToNext()) {
				sumNum = cursor.getInt(0);
				Log.i("", " 数据库试题总数－－－－" + cursor.getString(0));
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing the helper as well as the database means the next call opens a fresh
			// connection through getReadableDatabase.
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		return sumNum;
	}

	// 从数据库获取题目集合
	public synchronized List<SubjectPracticeInfo> findQuestions(String testTypes,
			String chapterId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		// 返回题目对象集合
		List<SubjectPracticeInfo> subjectPracticeInfos = new ArrayList<SubjectPracticeInfo>();
		try {
			db = dbHelper.getReadableDatabase();
			// As in countQuestions: a row must match the subject list and, when a chapter is
			// given, that chapter too. Without a subject list only the chapter filter applies.
			cursor = db.rawQuery("select id,"
					+ "title,option_A"
					+ ",option_B,"
					+ "option_C,option_D"
					+ ",answer,"
					+ "answerExplain,"
					+ "imgUrl,topic_type"
					+ ",test_type,"
					+ "chapter_id from "
					+ "questions where "
					+ (testTypes != null && !"".equals(testTypes)
							? "test_type in (" + testTypes + ") and (chapter_id=?1 or ?1='')"
							: "chapter_id=?1"),
					new String[] { chapterId });
			// ?1 appears twice but binds the one chapterId: with testTypes "1,2" and chapterId ""
			// the test ?1='' holds for every row, so all chapters of subjects 1 and 2 come back,
			// while chapterId "5" keeps only chapter 5. The column indexes read below follow the
			// select list order, id at 0 through chapter_id at 11.
			while (cursor.moveToNext()) {
				// 包装题目对象
				SubjectPracticeInfo subjectPracticeInfo = new SubjectPracticeInfo();
				subjectPracticeInfo.setTitle(cursor.getString(1));
				// A new list per row; each AnswerOptions pairs a fixed letter with the text of the
				// matching option_ column, kept in A, B, C, D order.
				List<AnswerOptions> options = new ArrayList<AnswerOptions>();
				AnswerOptions a = new AnswerOptions();
				a.setNum("A");
				a.setContent(cursor.getString(2));
				options.add(a);
				AnswerOptions b = new AnswerOptions();
				b.setNum("B");
				b.setContent(cursor.getString(3));
				options.add(b);
				// 题型为 "1" 时设置四个选项，否则只设置两个选项
				if ("1".equals(cursor.getString(9))) {
					AnswerOptions c = new AnswerOptions();
					c.setNum("C");
					c.setContent(cursor.getString(4));
					options.add(c);
					AnswerOptions d = new AnswerOptions();
					d.setNum("D");
					d.setContent(cursor.getString(5));
					options.add(d);
				}
				subjectPracticeInfo.setOptions(options);
				subjectPracticeInfo.setAnswer(cursor.getString(6));
				subjectPracticeInfo.setAnswerExplain(cursor.getString(7));
				subjectPracticeInfo.setImage(cursor.getString(8));
				subjectPracticeInfo.setTopicType(cursor.getString(9));
				// 设置试题类型
				subjectPracticeInfo.setTestsType(cursor.getString(10));
				subjectPracticeInfos.add(subjectPracticeInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		return subjectPracticeInfos;
	}
	
	/**
	 * 根据题目类型查询题目
	 *
	 * @param testTypes
	 * @param topicType
	 * @return
	 */
	public synchronized List<SubjectPracticeInfo> findQuestionsByTopic(
			String testTypes, String topicType) {
		// Unlike findQuestions, testTypes is always spliced in, so it must be a valid SQL list;
		// topicType is bound, e.g. testTypes "1" with topicType "1" returns subject 1 questions
		// that each get four options.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		// 返回题目对象集合
		List<SubjectPracticeInfo> subjectPracticeInfos = new ArrayList<SubjectPracticeInfo>();
		try {
			db = dbHelper.getReadableDatabase();
			cursor = db.rawQuery("select id,"
					+ "title,option_A"
					+ ",option_B,"
					+ "option_C,option_D"
					+ ",answer,"
					+ "answerExplain,"
					+ "imgUrl,topic_type"
					+ ",test_type,"
					+ "chapter_id from "
					+ "questions where "
					+ "test_type in (" + testTypes + ")"
					+ " and topic_type=?",
					new String[] { topicType });
			// This row mapping duplicates the one in findQuestions, so a change to either has to
			// be made in both.
			while (cursor.moveToNext()) {
				// 包装题目对象
				SubjectPracticeInfo subjectPracticeInfo = new SubjectPracticeInfo();
				subjectPracticeInfo.setTitle(cursor.getString(1));
				List<AnswerOptions> options = new ArrayList<AnswerOptions>();
				AnswerOptions a = new AnswerOptions();
				a.setNum("A");
				a.setContent(cursor.getString(2));
				options.add(a);
				AnswerOptions b = new AnswerOptions();
				b.setNum("B");
				b.setContent(cursor.getString(3));
				options.add(b);
				// 题型为 "1" 时设置四个选项，否则只设置两个选项
				if ("1".equals(cursor.getString(9))) {
					AnswerOptions c = new AnswerOptions();
					c.setNum("C");
					c.setContent(cursor.getString(4));
					options.add(c);
					AnswerOptions d = new AnswerOptions();
					d.setNum("D");
					d.setContent(cursor.getString(5));
					options.add(d);
				}
				subjectPracticeInfo.setOptions(options);
				subjectPracticeInfo.setAnswer(cursor.getString(6));
				subjectPracticeInfo.setAnswerExplain(cursor.getString(7));
				subjectPracticeInfo.setImage(cursor.getString(8));
				subjectPracticeInfo.setTopicType(cursor.getString(9));
				// 设置试题类型
				subjectPracticeInfo.setTestsType(cursor.getString(10));
				subjectPracticeInfos.add(subjectPracticeInfo);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (dbHelper != null) {
				dbHelper.close();
			}
		}
		return subjectPracticeInfos;
	}	
}
