/*
 * Maps one Question row to a question with four option texts, the correct option, an explanation,
 * subject and chapter numbers, and a visited flag, held in plain fields behind getters and
 * setters.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Question {
  /**
   * Supplied by the caller, not generated, so a repeated id clashes with the existing row.
   */
  @PrimaryKey
  private int id;
  private String title;
  private String optA;
  private String optB;
  private String optC;
  private String optD;
  /**
   * Stored as text; nothing here ties it to one of the option fields, and the test stores "B".
   */
  private String correctOption;
  private String explanation;
  private int subjectCode;
  private int chapterId;
  /**
   * Saved as INTEGER 1 or 0 in the isVisited column; read back through isVisited and written
   * through setVisited.
   */
  private boolean isVisited;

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

  public String getOptA() {
    return optA;
  }

  public void setOptA(String optA) {
    this.optA = optA;
  }

  public String getOptB() {
    return optB;
  }

  public void setOptB(String optB) {
    this.optB = optB;
  }

  public String getOptC() {
    return optC;
  }

  public void setOptC(String optC) {
    this.optC = optC;
  }

  public String getOptD() {
    return optD;
  }

  public void setOptD(String optD) {
    this.optD = optD;
  }

  public String getCorrectOption() {
    return correctOption;
  }

  public void setCorrectOption(String correctOption) {
    this.correctOption = correctOption;
  }

  public String getExplanation() {
    return explanation;
  }

  public void setExplanation(String explanation) {
    this.explanation = explanation;
  }

  public int getSubjectCode() {
    return subjectCode;
  }

  public void setSubjectCode(int subjectCode) {
    this.subjectCode = subjectCode;
  }

  public int getChapterId() {
    return chapterId;
  }

  public void setChapterId(int chapterId) {
    this.chapterId = chapterId;
  }

  public boolean isVisited() {
    return isVisited;
  }

  public void setVisited(boolean isVisited) {
    this.isVisited = isVisited;
  }
}
