/*
 * Declares operations on TestQuestion records keyed by test id and question id: insert one, mark
 * one as attempted with a selected option, and read records or their question ids by test.
 */
package com.norlebex.mhcetguru.database;

import com.norlebex.mhcetguru.models.TestQuestion;

import java.util.List;

public interface TestQuestionDao {
  public void insert(TestQuestion testQuestion);

  public void markTestQuestionAsAttempted(int testId,int questionId, String optSelected);

  public List<TestQuestion> getTestQuestions(int testId);

  public TestQuestion getTestQuestion(int testId,int questionId);

  public List<Integer> getTestQuestionsIds(int testId);

}
