/*
 * Declares storing a Student and reading one back without any key.
 */
package com.norlebex.mhcetguru.database;

import com.norlebex.mhcetguru.models.Student;

public interface StudentDao {

  public void insert(Student student);

  public Student getStudent();
}
