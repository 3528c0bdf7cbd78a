/*
 * Stores Subject rows and reads them back through Room, either one by code or all at once. The
 * insertion adapter built in the constructor turns a Subject into a two-column INSERT, which
 * insert runs inside a transaction. The two queries follow the same steps: take a pooled
 * statement, find the columns by name, copy each row into a new Subject, and release the cursor
 * and statement in finally.
 */
package com.norlebex.mhcetguru.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlebex.mhcetguru.models.Subject;

import java.util.ArrayList;
import java.util.List;

public final class SubjectDao_Impl implements SubjectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

  public SubjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
      @Override
      public String createQuery() {
        // The code is bound as given, without nullif, so the caller supplies the key; a clash on
        // it aborts the statement and throws.
        return "INSERT OR ABORT INTO `Subject` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subject value) {
        stmt.bindLong(1, value.getCode());
        // A null name is written as SQL NULL, since a null string cannot be passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final Subject subject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubject.insert(subject);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful ran; an exception from the insert leaves the
      // transaction unmarked, so it is rolled back here.
      __db.endTransaction();
    }
  }

  @Override
  public Subject getSubject(final int subjectCode) {
    final String _sql = "SELECT * FROM subject WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Subject _result;
      // Maps only the first row for this code and returns null when no subject has it.
      if (_cursor.moveToFirst()) {
        _result = new Subject();
        _result.setCode(_cursor.getInt(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Subject> getSubjects() {
    final String _sql = "SELECT * FROM subject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Capacity comes from the row count, so the list need not grow; an empty table yields an
      // empty list, not null.
      final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Subject _item;
        _item = new Subject();
        _item.setCode(_cursor.getInt(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even if
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
