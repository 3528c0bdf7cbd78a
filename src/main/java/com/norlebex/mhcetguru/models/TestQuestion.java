/*
 * Maps one TestQuestion row linking a test to a question, holding the chosen option and whether it
 * was attempted. The (testId, questionId) pair is the primary key, so each question appears once
 * per test.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;

@Entity(primaryKeys = {"testId", "questionId"})
public class TestQuestion {
  private int testId;
  private int questionId;
  private String optSelected;
  private boolean isAttempted;

  public int getTestId() {
    return testId;
  }

  public void setTestId(int testId) {
    this.testId = testId;
  }

  public int getQuestionId() {
    return questionId;
  }

  public void setQuestionId(int questionId) {
    this.questionId = questionId;
  }

  public String getOptSelected() {
    return optSelected;
  }

  public void setOptSelected(String optSelected) {
    this.optSelected = optSelected;
  }

  public boolean isAttempted() {
    return isAttempted;
  }

  public void setAttempted(boolean isAttempted) {
    this.isAttempted = isAttempted;
  }
}
