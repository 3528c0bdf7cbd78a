/*
 * Stores the answer rows that join a test to its questions, keyed by (testId, questionId). insert
 * adds a fresh row, and markTestQuestionAsAttempted records a chosen option on one existing row.
 * Three readers return all rows of a test, one row, or only the question ids, with the lists
 * sorted by questionId. Each write runs in its own transaction, and each read acquires a pooled
 * query and releases it, with its cursor, in finally.
 */
package com.norlebex.mhcetguru.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlebex.mhcetguru.models.TestQuestion;

import java.util.ArrayList;
import java.util.List;

public final class TestQuestionDao_Impl implements TestQuestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TestQuestion> __insertionAdapterOfTestQuestion;

  /**
   * One compiled UPDATE shared across calls; acquire and release must be paired so the statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkTestQuestionAsAttempted;

  public TestQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestQuestion = new EntityInsertionAdapter<TestQuestion>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second row with the same testId and questionId throw a constraint error
        // instead of replacing the first, so insert can't overwrite a recorded answer.
        return "INSERT OR ABORT INTO `TestQuestion` (`testId`,`questionId`,`optSelected`,`isAttempted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestion value) {
        stmt.bindLong(1, value.getTestId());
        stmt.bindLong(2, value.getQuestionId());
        if (value.getOptSelected() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptSelected());
        }
        // isAttempted is written as 1 or 0; a null optSelected is written as NULL.
        stmt.bindLong(4, value.isAttempted() ? 1 : 0);
      }
    };
    this.__preparedStmtOfMarkTestQuestionAsAttempted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isAttempted to 1 even when optSelected is null, and changes nothing if no row
        // matches. Since the pair is the primary key, at most one row is touched.
        return "UPDATE testquestion SET optSelected = ?, isAttempted = 1 WHERE testId = ? AND questionId = ?";
      }
    };
  }

  @Override
  public void insert(final TestQuestion testQuestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestQuestion.insert(testQuestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markTestQuestionAsAttempted(final int testId, final int questionId,
      final String optSelected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkTestQuestionAsAttempted.acquire();
    int _argIndex = 1;
    // Binding follows the SQL order: option, then testId, then questionId; for example (1, 30,
    // "B") binds "B", 1, 30.
    if (optSelected == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, optSelected);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, testId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, questionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next call reuses this statement instead of compiling
      // a new one.
      __preparedStmtOfMarkTestQuestionAsAttempted.release(_stmt);
    }
  }

  @Override
  public List<TestQuestion> getTestQuestions(final int testId) {
    final String _sql = "SELECT * FROM testquestion WHERE testId = ? ORDER BY questionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfOptSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "optSelected");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttempted");
      // getCount sizes the list up front; an unknown testId gives an empty list, not null.
      final List<TestQuestion> _result = new ArrayList<TestQuestion>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TestQuestion _item;
        _item = new TestQuestion();
        _item.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _item.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _item.setOptSelected(_cursor.getString(_cursorIndexOfOptSelected));
        // Any nonzero stored value reads back as attempted.
        _item.setAttempted(_cursor.getInt(_cursorIndexOfAttempted) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TestQuestion getTestQuestion(final int testId, final int questionId) {
    final String _sql = "SELECT * FROM testquestion WHERE testId = ? AND questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfOptSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "optSelected");
      final int _cursorIndexOfAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttempted");
      final TestQuestion _result;
      // Null when no row has this exact pair.
      if (_cursor.moveToFirst()) {
        _result = new TestQuestion();
        _result.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _result.setQuestionId(_cursor.getInt(_cursorIndexOfQuestionId));
        _result.setOptSelected(_cursor.getString(_cursorIndexOfOptSelected));
        _result.setAttempted(_cursor.getInt(_cursorIndexOfAttempted) != 0);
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
  public List<Integer> getTestQuestionsIds(final int testId) {
    final String _sql = "SELECT questionId FROM testquestion WHERE testId = ? ORDER BY questionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reads column 0 directly because only questionId is selected; with rows (1,30) and (1,10)
      // it returns [10, 30] because of ORDER BY.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
