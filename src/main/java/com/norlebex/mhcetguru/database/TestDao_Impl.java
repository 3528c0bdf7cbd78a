/*
 * Stores and reads Test rows through Room. It inserts tests, updates one test's progress fields in
 * place, reads one test or all of them, and loads the Question rows linked to a test through the
 * testquestion table. The constructor prepares two reusable pieces bound to the same RoomDatabase:
 * an insertion adapter and a shared UPDATE statement. Each read method opens a pooled query, maps
 * rows by column name into model objects and releases everything in finally. Every call blocks the
 * calling thread and throws if made inside a suspending transaction.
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

import com.norlebex.mhcetguru.models.Question;
import com.norlebex.mhcetguru.models.Test;

import java.util.ArrayList;
import java.util.List;

public final class TestDao_Impl implements TestDao {
  /**
   * Shared handle through which every statement, query and transaction in this DAO runs.
   */
  private final RoomDatabase __db;

  /**
   * Prepares the eleven-column INSERT once and fills it for each Test through bind.
   */
  private final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  /**
   * Holds one compiled UPDATE that updateTestStatus borrows with acquire and hands back with
   * release, so repeated progress saves reuse the same prepared statement when it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTestStatus;

  public TestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, so the caller chooses it; OR ABORT makes a duplicate id or
        // other constraint clash throw and cancel this statement.
        return "INSERT OR ABORT INTO `Test` (`id`,`title`,`totalQuestions`,`phyQuestions`,`chemQuestions`,`mathQuestions`,`timeDuration`,`timeSpent`,`currentQuestionNumber`,`score`,`currentStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        // Bind positions 1 to 11 match the column list above in order; changing one side without
        // the other would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getTotalQuestions());
        stmt.bindLong(4, value.getPhyQuestions());
        stmt.bindLong(5, value.getChemQuestions());
        stmt.bindLong(6, value.getMathQuestions());
        // timeDuration and score are strings that may be null, so each is checked and written as
        // SQL NULL instead of passing null to bindString.
        if (value.getTimeDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimeDuration());
        }
        // timeSpent is bound as a long, matching the getLong used when tests are read back.
        stmt.bindLong(8, value.getTimeSpent());
        stmt.bindLong(9, value.getCurrentQuestionNumber());
        if (value.getScore() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getScore());
        }
        stmt.bindLong(11, value.getCurrentStatus());
      }
    };
    this.__preparedStmtOfUpdateTestStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The four SET values come first and the id last, which is why updateTestStatus binds
        // testId at position 5 even though it is the method's first parameter.
        return "UPDATE test SET currentStatus = ?, currentQuestionNumber = ?, timeSpent = ?, score =? WHERE id = ?";
      }
    };
  }

  @Override
  public void insert(final Test test) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTest.insert(test);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls the insert back unless setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void updateTestStatus(final int testId, final int currentStatus,
      final int currentQuestionNumber, final long timeSpent, final String score) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; while it is held, another caller gets a freshly compiled one
    // instead, so the release in finally must not be skipped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTestStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, currentStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, currentQuestionNumber);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, timeSpent);
    _argIndex = 4;
    // A null score clears the stored score to SQL NULL rather than keeping the old value.
    if (score == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, score);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, testId);
    __db.beginTransaction();
    try {
      // If no test has this id, no row changes and no error is raised; the count of changed rows
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after endTransaction, once the update has been committed
      // or rolled back.
      __preparedStmtOfUpdateTestStatus.release(_stmt);
    }
  }

  @Override
  public Test getTest(final int testId) {
    // SQLite matches table names regardless of case, so TEST here names the same table as `Test`
    // in the insert.
    final String _sql = "SELECT * FROM TEST WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
      final int _cursorIndexOfPhyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "phyQuestions");
      final int _cursorIndexOfChemQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "chemQuestions");
      final int _cursorIndexOfMathQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "mathQuestions");
      final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDuration");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCurrentQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionNumber");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      final Test _result;
      // Only the first matching row is mapped; when no test has this id the method returns null,
      // so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new Test();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setTotalQuestions(_cursor.getInt(_cursorIndexOfTotalQuestions));
        _result.setPhyQuestions(_cursor.getInt(_cursorIndexOfPhyQuestions));
        _result.setChemQuestions(_cursor.getInt(_cursorIndexOfChemQuestions));
        _result.setMathQuestions(_cursor.getInt(_cursorIndexOfMathQuestions));
        _result.setTimeDuration(_cursor.getString(_cursorIndexOfTimeDuration));
        // getLong keeps the full range of timeSpent, which updateTestStatus writes from a long.
        _result.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
        _result.setCurrentQuestionNumber(_cursor.getInt(_cursorIndexOfCurrentQuestionNumber));
        _result.setScore(_cursor.getString(_cursorIndexOfScore));
        _result.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the pooled statement released even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Test> getTests() {
    final String _sql = "SELECT * FROM TEST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTotalQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuestions");
      final int _cursorIndexOfPhyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "phyQuestions");
      final int _cursorIndexOfChemQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "chemQuestions");
      final int _cursorIndexOfMathQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "mathQuestions");
      final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDuration");
      final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
      final int _cursorIndexOfCurrentQuestionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionNumber");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStatus");
      // Sized from the cursor's row count; with no tests the loop body never runs and an empty
      // list is returned.
      final List<Test> _result = new ArrayList<Test>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row, the first
      // included, exactly once.
      while (_cursor.moveToNext()) {
        final Test _item;
        _item = new Test();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setTotalQuestions(_cursor.getInt(_cursorIndexOfTotalQuestions));
        _item.setPhyQuestions(_cursor.getInt(_cursorIndexOfPhyQuestions));
        _item.setChemQuestions(_cursor.getInt(_cursorIndexOfChemQuestions));
        _item.setMathQuestions(_cursor.getInt(_cursorIndexOfMathQuestions));
        _item.setTimeDuration(_cursor.getString(_cursorIndexOfTimeDuration));
        _item.setTimeSpent(_cursor.getLong(_cursorIndexOfTimeSpent));
        _item.setCurrentQuestionNumber(_cursor.getInt(_cursorIndexOfCurrentQuestionNumber));
        _item.setScore(_cursor.getString(_cursorIndexOfScore));
        _item.setCurrentStatus(_cursor.getInt(_cursorIndexOfCurrentStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Question> getQuestions(final int testId) {
    // The inner select gathers the question ids that testquestion links to testId, and the outer
    // select returns each matching question once, so a question linked twice to the same test
    // still yields a single Question.
    final String _sql = "SELECT * FROM question WHERE id IN (SELECT questionId from testquestion WHERE testId = ? ORDER BY questionId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfOptA = CursorUtil.getColumnIndexOrThrow(_cursor, "optA");
      final int _cursorIndexOfOptB = CursorUtil.getColumnIndexOrThrow(_cursor, "optB");
      final int _cursorIndexOfOptC = CursorUtil.getColumnIndexOrThrow(_cursor, "optC");
      final int _cursorIndexOfOptD = CursorUtil.getColumnIndexOrThrow(_cursor, "optD");
      final int _cursorIndexOfCorrectOption = CursorUtil.getColumnIndexOrThrow(_cursor, "correctOption");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfSubjectCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectCode");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      // The column is named isVisited although the setter is setVisited; the lookup must use the
      // column name.
      final int _cursorIndexOfVisited = CursorUtil.getColumnIndexOrThrow(_cursor, "isVisited");
      // An unknown testId, or a test with no linked questions, gives an empty list rather than
      // null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setOptA(_cursor.getString(_cursorIndexOfOptA));
        _item.setOptB(_cursor.getString(_cursorIndexOfOptB));
        _item.setOptC(_cursor.getString(_cursorIndexOfOptC));
        _item.setOptD(_cursor.getString(_cursorIndexOfOptD));
        _item.setCorrectOption(_cursor.getString(_cursorIndexOfCorrectOption));
        _item.setExplanation(_cursor.getString(_cursorIndexOfExplanation));
        _item.setSubjectCode(_cursor.getInt(_cursorIndexOfSubjectCode));
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        // isVisited is stored as an integer; any non-zero value maps to true and 0 maps to false.
        _item.setVisited(_cursor.getInt(_cursorIndexOfVisited) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally releases the cursor and pooled statement even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
