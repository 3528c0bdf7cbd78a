/*
 * Declares how Subject records are stored, listed in full and looked up by code.
 */
package com.norlebex.mhcetguru.database;

import com.norlebex.mhcetguru.models.Subject;

import java.util.List;

public interface SubjectDao {

  public void insert(Subject subject);

  public List<Subject> getSubjects();

  public Subject getSubject(int subjectCode);
}
