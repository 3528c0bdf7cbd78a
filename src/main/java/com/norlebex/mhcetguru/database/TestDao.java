/*
 * Declares storage for Test rows: insert, update progress fields by id, fetch one or all, and list
 * the questions linked to a test.
 */
package com.norlebex.mhcetguru.database;

import com.norlebex.mhcetguru.models.Question;
import com.norlebex.mhcetguru.models.Test;

import java.util.List;

public interface TestDao {
  public void insert(Test test);

  public void updateTestStatus(int testId,int currentStatus,int currentQuestionNumber,long timeSpent,String score);

  public Test getTest(int testId);

  public List<Test> getTests();

  public List<Question> getQuestions(int testId);

}
