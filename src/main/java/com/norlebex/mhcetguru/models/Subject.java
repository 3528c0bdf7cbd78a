/*
 * Maps a Subject row keyed by a code the caller chooses, with an optional name.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Subject {
  /**
   * A repeated code makes insert throw, as the test shows.
   */
  @PrimaryKey
  private int code;
  private String name;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
