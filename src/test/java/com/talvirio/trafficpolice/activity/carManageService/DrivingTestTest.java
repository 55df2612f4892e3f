/*
 * Drives the driving-test screens under Robolectric along two paths. The exam path goes from the
 * exam list to its info screen, then to the answering screen, the results and the answer check.
 * The practice path goes from the practice list to the chapter list and then to a chapter's
 * practice. Each step takes the intent the previous activity started and builds the target
 * activity from it with next, which also checks the target class. The exam test reads the answer
 * activity's static question list, so that list must be filled by the time setup returns.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.empty.ValueHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driving-test practice, from the question database: the exam and the chapter practice. */
@RunWith(RobolectricTestRunner.class)
public class DrivingTestTest {

	/** Opens the screen that the activity started last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent off the shadow's queue of started activities, so a second call for the
		// same start would get the following start or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the started intent lets the new screen read the extras the previous screen
		// put in; setup takes it through create, start and resume.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void examOfTheFirstTypeScoresTheAnswersAndShowsTheRightOnes() {
		DriverTicenseTestActivity list = Robolectric.setupActivity(DriverTicenseTestActivity.class);
		ListView exams = list.findViewById(R.id.list_exam_mock);
		// The first mock-exam row is the small-car bank, whose label carries its question count.
		assertEquals("小型汽车 (108题)", ((ValueHolder) exams.getAdapter().getItem(0)).getText());
		shadowOf(exams).performItemClick(0);
		DriverTicenseTestInfoActivity info = next(list, DriverTicenseTestInfoActivity.class);
		TestSupport.tap(info.findViewById(R.id.button_exam_start));
		DriverTicenseExamAnswerActivity exam = next(info, DriverTicenseExamAnswerActivity.class);
		// 60 choice questions, then 40 true-or-false ones; every choice answer of the bank is B.
		assertEquals(100, DriverTicenseExamAnswerActivity.questions.size());
		// The first question shown is numbered 1, so the answering screen opens at the start of
		// the list.
		assertTrue(((TextView) exam.findViewById(R.id.text_question_content)).getText().toString().startsWith("1、"));
		// The countdown starts at 44:59 and ticks each second.
		TextView clock = exam.findViewById(R.id.text_question_page);
		// The pattern accepts any reading from 44:50 to 44:58, so it proves at least one tick has
		// passed since 44:59 without fixing how many.
		TestSupport.waitFor(() -> clock.getText().toString().matches("44:5[0-8]"));
		// B is right for question 1 because every choice answer of the bank is B; the A picked for
		// question 2 is wrong, so the score at submission is 1.
		TestSupport.tap(exam.findViewById(R.id.radio_opt_b));
		TestSupport.tap(exam.findViewById(R.id.text_page_next));
		TextView question = exam.findViewById(R.id.text_question_content);
		// The page change is not checked at once; the test waits until the numbering reads 2
		// before it answers.
		TestSupport.waitFor(() -> question.getText().toString().startsWith("2、"));
		TestSupport.tap(exam.findViewById(R.id.radio_opt_a));
		TestSupport.tap(exam.findViewById(R.id.layout_submit));
		DriverTicenseTestResultsActivity results = next(exam, DriverTicenseTestResultsActivity.class);
		assertEquals("1", ((TextView) results.findViewById(R.id.score_text)).getText().toString());
		TestSupport.tap(results.findViewById(R.id.check_result_button));
		DriverTicenseTestCheckResultsActivity check = next(results, DriverTicenseTestCheckResultsActivity.class);
		// The check screen shows B as the right answer, which holds for any choice question of
		// this bank.
		assertEquals("正确答案：B", ((TextView) check.findViewById(R.id.text_check_correct_answer)).getText().toString());
	}

	@Test
	public void chapterPracticeShowsTheQuestionsOfTheChapterAndTheAnswerOnPicking() {
		DriverTicenseTestActivity list = Robolectric.setupActivity(DriverTicenseTestActivity.class);
		// Row 0 of the practice list opens the chapter directory.
		shadowOf((ListView) list.findViewById(R.id.list_exam_practice)).performItemClick(0);
		DriverTicenseExamSectionPracticeActivity chapters = next(list, DriverTicenseExamSectionPracticeActivity.class);
		ListView chapterList = chapters.findViewById(R.id.list_chapter_directory);
		// There are four chapters; row 1 picks the second one.
		assertEquals(4, chapterList.getAdapter().getCount());
		shadowOf(chapterList).performItemClick(1);
		SubjectPracticeActivity practice = next(chapters, SubjectPracticeActivity.class);
		// The practice starts at question 1 of the 43 in that chapter.
		assertEquals("1/43", ((TextView) practice.findViewById(R.id.progress_text)).getText().toString());
		TextView answer = practice.findViewById(R.id.answer_text);
		TestSupport.tap(practice.findViewById(R.id.option_a));
		// Picking any option reveals the answer line, whether the pick was right or wrong.
		assertEquals(android.view.View.VISIBLE, answer.getVisibility());
		assertTrue(answer.getText().toString().startsWith("正确答案："));
	}
}
