/*
 * Maps one Test row. It holds fixed setup (title, per-group question counts, duration) plus
 * progress fields that change as the test is taken: time spent, current question number, score and
 * status.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Test {
  @PrimaryKey
  private int id;
  private String title;
  /**
   * Stored separately; nothing derives it from the three group counts, and the test sets 150
   * alongside 50 + 50 + 50.
   */
  private int totalQuestions;
  private int phyQuestions;
  private int chemQuestions;
  private int mathQuestions;
  /**
   * Kept as text, for example "180"; no unit is fixed here.
   */
  private String timeDuration;
  /**
   * A long stored as INTEGER, so values past the int range survive; the test round-trips
   * 5000000000.
   */
  private long timeSpent;
  private int currentQuestionNumber;
  /**
   * Null until a score is set; currentStatus is a plain int that starts at 0.
   */
  private String score;
  private int currentStatus;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getTotalQuestions() {
    return totalQuestions;
  }

  public void setTotalQuestions(int totalQuestions) {
    this.totalQuestions = totalQuestions;
  }

  public int getPhyQuestions() {
    return phyQuestions;
  }

  public void setPhyQuestions(int phyQuestions) {
    this.phyQuestions = phyQuestions;
  }

  public int getChemQuestions() {
    return chemQuestions;
  }

  public void setChemQuestions(int chemQuestions) {
    this.chemQuestions = chemQuestions;
  }

  public int getMathQuestions() {
    return mathQuestions;
  }

  public void setMathQuestions(int mathQuestions) {
    this.mathQuestions = mathQuestions;
  }

  public String getTimeDuration() {
    return timeDuration;
  }

  public void setTimeDuration(String timeDuration) {
    this.timeDuration = timeDuration;
  }

  public long getTimeSpent() {
    return timeSpent;
  }

  public void setTimeSpent(long timeSpent) {
    this.timeSpent = timeSpent;
  }

  public int getCurrentQuestionNumber() {
    return currentQuestionNumber;
  }

  public void setCurrentQuestionNumber(int currentQuestionNumber) {
    this.currentQuestionNumber = currentQuestionNumber;
  }

  public String getScore() {
    return score;
  }

  public void setScore(String score) {
    this.score = score;
  }

  public int getCurrentStatus() {
    return currentStatus;
  }

  public void setCurrentStatus(int currentStatus) {
    this.currentStatus = currentStatus;
  }
}
