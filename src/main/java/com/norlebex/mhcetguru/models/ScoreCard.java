/*
 * Maps one ScoreCard row: a test result for a student, with question, attempted and correct counts
 * kept apart for the phy, chem and math groups. Counts are stored as given; nothing here derives
 * totals or checks that correct stays within attempted.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ScoreCard {
  /**
   * Matches the AUTOINCREMENT id column; the test inserts a card with id 0 and reads back an id
   * above 0.
   */
  @PrimaryKey(autoGenerate = true)
  private int id;
  /**
   * Plain numbers with no foreign key in the schema, so the rows they name need not exist.
   */
  private int testId;
  private int studentId;
  /**
   * A copy of the title kept on the card itself.
   */
  private String testTitle;
  /**
   * Counts per group: with the test's 50 questions, 40 attempted and 30 correct, 50 − 40 = 10 are
   * unattempted and 40 − 30 = 10 are attempted but not correct.
   */
  private int phyQuestions;
  private int phyAttempted;
  private int phyCorrect;
  private int chemQuestions;
  private int chemAttempted;
  private int chemCorrect;
  private int mathQuestions;
  private int mathAttempted;
  private int mathCorrect;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getTestId() {
    return testId;
  }

  public void setTestId(int testId) {
    this.testId = testId;
  }

  public int getStudentId() {
    return studentId;
  }

  public void setStudentId(int studentId) {
    this.studentId = studentId;
  }

  public String getTestTitle() {
    return testTitle;
  }

  public void setTestTitle(String testTitle) {
    this.testTitle = testTitle;
  }

  public int getPhyQuestions() {
    return phyQuestions;
  }

  public void setPhyQuestions(int phyQuestions) {
    this.phyQuestions = phyQuestions;
  }

  public int getPhyAttempted() {
    return phyAttempted;
  }

  public void setPhyAttempted(int phyAttempted) {
    this.phyAttempted = phyAttempted;
  }

  public int getPhyCorrect() {
    return phyCorrect;
  }

  public void setPhyCorrect(int phyCorrect) {
    this.phyCorrect = phyCorrect;
  }

  public int getChemQuestions() {
    return chemQuestions;
  }

  public void setChemQuestions(int chemQuestions) {
    this.chemQuestions = chemQuestions;
  }

  public int getChemAttempted() {
    return chemAttempted;
  }

  public void setChemAttempted(int chemAttempted) {
    this.chemAttempted = chemAttempted;
  }

  public int getChemCorrect() {
    return chemCorrect;
  }

  public void setChemCorrect(int chemCorrect) {
    this.chemCorrect = chemCorrect;
  }

  public int getMathQuestions() {
    return mathQuestions;
  }

  public void setMathQuestions(int mathQuestions) {
    this.mathQuestions = mathQuestions;
  }

  public int getMathAttempted() {
    return mathAttempted;
  }

  public void setMathAttempted(int mathAttempted) {
    this.mathAttempted = mathAttempted;
  }

  public int getMathCorrect() {
    return mathCorrect;
  }

  public void setMathCorrect(int mathCorrect) {
    this.mathCorrect = mathCorrect;
  }
}
