/*
 * Maps the Student row: an SQLite-assigned id and an optional name.
 */
package com.norlebex.mhcetguru.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Student {
  /**
   * Left at 0 so the DAO inserts NULL and SQLite assigns the id.
   */
  @PrimaryKey(autoGenerate = true)
  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
