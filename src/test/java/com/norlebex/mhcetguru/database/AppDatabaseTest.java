/*
 * Runs the database under Robolectric against the shared singleton, so every test sees the same
 * file, and clear empties all tables after each test so no rows carry over. The tests insert and
 * read back through the DAOs, checking field mapping, key conflicts, ordering, and that updates
 * touch only the targeted rows. Question rows are written with raw SQL through the open helper.
 */
package com.norlebex.mhcetguru.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norlebex.mhcetguru.models.Question;
import com.norlebex.mhcetguru.models.ScoreCard;
import com.norlebex.mhcetguru.models.Student;
import com.norlebex.mhcetguru.models.Subject;
import com.norlebex.mhcetguru.models.Test;
import com.norlebex.mhcetguru.models.TestQuestion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
  private AppDatabase db;

  @Before
  public void open() {
    db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
  }

  @After
  public void clear() {
    // Needed because getInstance returns the same database across tests; without it, rows such as
    // the student or subject 1 would break later inserts and null checks.
    db.clearAllTables();
  }

  @org.junit.Test
  public void startOpensEveryTableAndDao() {
    assertSame(db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
    List<String> tables = new ArrayList<>();
    // Reads sqlite_master directly so the check covers real tables; containsAll allows extra
    // tables such as room_master_table.
    Cursor cursor = db.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type = 'table'");
    while (cursor.moveToNext()) {
      tables.add(cursor.getString(0));
    }
    cursor.close();
    assertTrue(tables.containsAll(Arrays.asList("Student", "Subject", "Test", "Question", "TestQuestion", "ScoreCard")));
    assertNotNull(db.studentDao());
    assertNotNull(db.subjectDao());
    assertNotNull(db.testDao());
    assertNotNull(db.testQuestionDao());
    assertNotNull(db.scoreCardDao());
  }

  @org.junit.Test
  public void studentProfileIsSavedAndReadBack() {
    // The table starts empty, so the first read is null. The new student has id 0, which the DAO
    // turns into NULL, so the saved id comes from AUTOINCREMENT and is above 0.
    assertNull(db.studentDao().getStudent());
    Student student = new Student();
    student.setName("Asha");
    db.studentDao().insert(student);
    Student saved = db.studentDao().getStudent();
    assertTrue(saved.getId() > 0);
    assertEquals("Asha", saved.getName());
  }

  @org.junit.Test
  public void subjectsAreListedAndFoundByCode() {
    db.subjectDao().insert(subject(1, "Physics"));
    db.subjectDao().insert(subject(2, "Chemistry"));
    assertEquals(2, db.subjectDao().getSubjects().size());
    assertEquals("Chemistry", db.subjectDao().getSubject(2).getName());
    assertNull(db.subjectDao().getSubject(3));
    // A second code 1 must throw SQLiteConstraintException, and the Physics row must stay
    // unchanged afterwards.
    try {
      db.subjectDao().insert(subject(1, "Maths"));
      fail("a second subject with code 1 was saved");
    } catch (SQLiteConstraintException expected) {
    }
    assertEquals("Physics", db.subjectDao().getSubject(1).getName());
  }

  @org.junit.Test
  public void testProgressIsUpdatedForThatTestOnly() {
    db.testDao().insert(test(1, "Mock 1"));
    db.testDao().insert(test(2, "Mock 2"));
    assertEquals(2, db.testDao().getTests().size());
    Test read = db.testDao().getTest(1);
    assertEquals("Mock 1", read.getTitle());
    assertEquals(150, read.getTotalQuestions());
    assertEquals(50, read.getPhyQuestions());
    assertEquals(50, read.getChemQuestions());
    assertEquals(50, read.getMathQuestions());
    assertEquals("180", read.getTimeDuration());

    // The asserts fix the argument order: status 2, question 17, time spent, score "96".
    // 5000000000 exceeds the int range, so this checks the long column.
    db.testDao().updateTestStatus(1, 2, 17, 5000000000L, "96");
    read = db.testDao().getTest(1);
    assertEquals(2, read.getCurrentStatus());
    assertEquals(17, read.getCurrentQuestionNumber());
    assertEquals(5000000000L, read.getTimeSpent());
    assertEquals("96", read.getScore());
    // Test 2 keeps its defaults, showing the update touched only id 1; a missing id reads as null.
    Test other = db.testDao().getTest(2);
    assertEquals(0, other.getCurrentStatus());
    assertEquals(0, other.getCurrentQuestionNumber());
    assertEquals(0, other.getTimeSpent());
    assertNull(other.getScore());
    assertNull(db.testDao().getTest(3));
  }

  @org.junit.Test
  public void questionsLinkedToATestAreListedInOrder() {
    addQuestions();
    // Questions are inserted as 30, 20, 10, and test 1 links 30 then 10, yet both lists are
    // expected as 10, 30, so ordering is by id rather than by insertion.
    List<Question> questions = db.testDao().getQuestions(1);
    assertEquals(2, questions.size());
    Question first = questions.get(0);
    assertEquals(10, first.getId());
    assertEquals("Q10", first.getTitle());
    assertEquals("a", first.getOptA());
    assertEquals("b", first.getOptB());
    assertEquals("c", first.getOptC());
    assertEquals("d", first.getOptD());
    assertEquals("B", first.getCorrectOption());
    assertEquals("why", first.getExplanation());
    assertEquals(1, first.getSubjectCode());
    assertEquals(4, first.getChapterId());
    assertTrue(first.isVisited());
    assertEquals(30, questions.get(1).getId());
    assertFalse(questions.get(1).isVisited());
    assertEquals(Arrays.asList(10, 30), db.testQuestionDao().getTestQuestionsIds(1));
  }

  @org.junit.Test
  public void answerIsRecordedOnItsRowOnly() {
    addQuestions();
    // Marks only (1, 30). (1, 10) must stay unanswered, (2, 20) in the other test stays
    // unattempted, and (1, 20) was never linked so it reads null.
    db.testQuestionDao().markTestQuestionAsAttempted(1, 30, "B");
    TestQuestion answered = db.testQuestionDao().getTestQuestion(1, 30);
    assertEquals("B", answered.getOptSelected());
    assertTrue(answered.isAttempted());
    TestQuestion untouched = db.testQuestionDao().getTestQuestion(1, 10);
    assertNull(untouched.getOptSelected());
    assertFalse(untouched.isAttempted());
    List<TestQuestion> rows = db.testQuestionDao().getTestQuestions(1);
    assertEquals(2, rows.size());
    assertEquals(10, rows.get(0).getQuestionId());
    // Rows are sorted by questionId, so index 1 is question 30, the answered one.
    assertEquals("B", rows.get(1).getOptSelected());
    assertFalse(db.testQuestionDao().getTestQuestion(2, 20).isAttempted());
    assertNull(db.testQuestionDao().getTestQuestion(1, 20));
  }

  @org.junit.Test
  public void scoreCardIsSavedAndReadByTestId() {
    ScoreCard card = new ScoreCard();
    card.setTestId(1);
    card.setStudentId(1);
    card.setTestTitle("Mock 1");
    card.setPhyQuestions(50);
    card.setPhyAttempted(40);
    card.setPhyCorrect(30);
    card.setChemQuestions(50);
    card.setChemAttempted(45);
    card.setChemCorrect(35);
    card.setMathQuestions(50);
    card.setMathAttempted(20);
    card.setMathCorrect(10);
    db.scoreCardDao().insert(card);
    ScoreCard saved = db.scoreCardDao().getScoreCard(1);
    // The card goes in with id 0 and gets a generated id; the ten counts are compared as one list
    // in field order.
    assertTrue(saved.getId() > 0);
    assertEquals("Mock 1", saved.getTestTitle());
    assertEquals(Arrays.asList(1, 50, 40, 30, 50, 45, 35, 50, 20, 10), Arrays.asList(saved.getStudentId(),
        saved.getPhyQuestions(), saved.getPhyAttempted(), saved.getPhyCorrect(),
        saved.getChemQuestions(), saved.getChemAttempted(), saved.getChemCorrect(),
        saved.getMathQuestions(), saved.getMathAttempted(), saved.getMathCorrect()));
    // No card for test 2 gives null.
    assertNull(db.scoreCardDao().getScoreCard(2));
  }

  private void addQuestions() {
    SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
    // Loops over ids 30, 20, 10; the VALUES order must follow the Question table's column order,
    // and only question 10 is stored as visited.
    for (int id = 30; id > 0; id -= 10) {
      sql.execSQL("INSERT INTO Question VALUES (" + id + ", 'Q" + id + "', 'a', 'b', 'c', 'd', 'B', 'why', 1, 4, " + (id == 10 ? 1 : 0) + ")");
    }
    // Linking 30 before 10 lets the ordering asserts tell insertion order from id order.
    link(1, 30);
    link(2, 20);
    link(1, 10);
  }

  private void link(int testId, int questionId) {
    TestQuestion testQuestion = new TestQuestion();
    testQuestion.setTestId(testId);
    testQuestion.setQuestionId(questionId);
    // optSelected stays null and isAttempted false, the starting state the answer test checks.
    db.testQuestionDao().insert(testQuestion);
  }

  private static Subject subject(int code, String name) {
    Subject subject = new Subject();
    subject.setCode(code);
    subject.setName(name);
    return subject;
  }

  /**
   * Only setup fields are set; progress fields keep their defaults, which the progress test checks
   * on test 2.
   */
  private static Test test(int id, String title) {
    Test test = new Test();
    test.setId(id);
    test.setTitle(title);
    test.setTotalQuestions(150);
    test.setPhyQuestions(50);
    test.setChemQuestions(50);
    test.setMathQuestions(50);
    test.setTimeDuration("180");
    return test;
  }
}
