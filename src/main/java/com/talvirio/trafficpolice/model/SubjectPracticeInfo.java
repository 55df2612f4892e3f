/*
 * A serializable bean of one practice question (title, image, answer, explanation, ids, types, its
 * options and the chosen answer), with AnswerOptions as the nested option type.
 */
package com.talvirio.trafficpolice.model;

import java.io.Serializable;
import java.util.List;

public class SubjectPracticeInfo implements Serializable {

	private String answer;
	private String answerExplain;
	private String chapterId;
	private String id;
	private String image;
	/**
	 * No initializer, so getOptions returns null until options are set; the setter keeps the
	 * caller's list itself, so later edits to that list show here.
	 */
	private List<AnswerOptions> options;
	private String selectAnswer;
	/**
	 * Reads 0 until set; nothing here ties it to selectAnswer or checks it against the size of
	 * options.
	 */
	private int selectAnswerIndex;
	private String testsType;
	private String title;
	private String topicType;

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAnswerExplain() {
		return answerExplain;
	}

	public void setAnswerExplain(String answerExplain) {
		this.answerExplain = answerExplain;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<AnswerOptions> getOptions() {
		return options;
	}

	public void setOptions(List<AnswerOptions> options) {
		this.options = options;
	}

	public String getSelectAnswer() {
		return selectAnswer;
	}

	public void setSelectAnswer(String selectAnswer) {
		this.selectAnswer = selectAnswer;
	}

	public int getSelectAnswerIndex() {
		return selectAnswerIndex;
	}

	public void setSelectAnswerIndex(int selectAnswerIndex) {
		this.selectAnswerIndex = selectAnswerIndex;
	}

	public String getTestsType() {
		return testsType;
	}

	public void setTestsType(String testsType) {
		this.testsType = testsType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTopicType() {
		return topicType;
	}

	public void setTopicType(String topicType) {
		this.topicType = topicType;
	}

	/** One choice of a question: its letter and its text. */
	public static class AnswerOptions implements Serializable {

		/**
		 * AnswerOptions is static, so it can be built without an outer instance, and it is
		 * Serializable, which serializing the outer object needs: a non-serializable element in
		 * options would make writeObject throw NotSerializableException.
		 */
		private String num;
		private String content;

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
