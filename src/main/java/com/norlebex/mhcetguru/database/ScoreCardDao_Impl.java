/*
 * Persists ScoreCard rows through Room and reads one back by test id. The constructor builds one
 * insertion adapter bound to the shared RoomDatabase. insert runs that adapter inside a
 * transaction, while getScoreCard runs a pooled query and copies the first matching row, column by
 * column, into a new ScoreCard. Both methods block the calling thread and throw if called inside a
 * suspending transaction.
 */
package com.norlebex.mhcetguru.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norlebex.mhcetguru.models.ScoreCard;

public final class ScoreCardDao_Impl implements ScoreCardDao {
  /**
   * Database handle shared by both methods; every statement, query and transaction in this class
   * goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert; it prepares the INSERT text from createQuery
   * and fills it per object through bind.
   */
  private final EntityInsertionAdapter<ScoreCard> __insertionAdapterOfScoreCard;

  public ScoreCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScoreCard = new EntityInsertionAdapter<ScoreCard>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a ScoreCard whose id is 0 is stored without
        // an explicit key. OR ABORT makes a constraint clash throw and cancel this statement
        // rather than replace or skip the row.
        return "INSERT OR ABORT INTO `ScoreCard` (`id`,`testId`,`studentId`,`testTitle`,`phyQuestions`,`phyAttempted`,`phyCorrect`,`chemQuestions`,`chemAttempted`,`chemCorrect`,`mathQuestions`,`mathAttempted`,`mathCorrect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScoreCard value) {
        // Placeholder positions 1 to 13 follow the column list in createQuery one for one, so
        // adding or moving a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTestId());
        stmt.bindLong(3, value.getStudentId());
        // A null title is written as SQL NULL because bindString cannot take a null string.
        if (value.getTestTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestTitle());
        }
        stmt.bindLong(5, value.getPhyQuestions());
        stmt.bindLong(6, value.getPhyAttempted());
        stmt.bindLong(7, value.getPhyCorrect());
        stmt.bindLong(8, value.getChemQuestions());
        stmt.bindLong(9, value.getChemAttempted());
        stmt.bindLong(10, value.getChemCorrect());
        stmt.bindLong(11, value.getMathQuestions());
        stmt.bindLong(12, value.getMathAttempted());
        stmt.bindLong(13, value.getMathCorrect());
      }
    };
  }

  @Override
  public void insert(final ScoreCard scoreCard) {
    // Throws if called from inside a suspending transaction, where this blocking work would not
    // take part in that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScoreCard.insert(scoreCard);
      // Reached only when the insert did not throw; otherwise endTransaction in finally rolls the
      // insert back and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ScoreCard getScoreCard(final int testId) {
    final String _sql = "SELECT * From scorecard where testId = ?";
    // Takes a statement with one argument slot from Room's pool; the release in finally hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, testId);
    __db.assertNotSuspendingTransaction();
    // The trailing false and null ask for no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before any row is read; a missing column throws instead
      // of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfTestTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "testTitle");
      final int _cursorIndexOfPhyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "phyQuestions");
      final int _cursorIndexOfPhyAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "phyAttempted");
      final int _cursorIndexOfPhyCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "phyCorrect");
      final int _cursorIndexOfChemQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "chemQuestions");
      final int _cursorIndexOfChemAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "chemAttempted");
      final int _cursorIndexOfChemCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "chemCorrect");
      final int _cursorIndexOfMathQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "mathQuestions");
      final int _cursorIndexOfMathAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "mathAttempted");
      final int _cursorIndexOfMathCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "mathCorrect");
      final ScoreCard _result;
      // Only the first matching row is used, so if several score cards share this testId the rest
      // are ignored; with no match the method returns null rather than an empty ScoreCard.
      if (_cursor.moveToFirst()) {
        _result = new ScoreCard();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTestId(_cursor.getInt(_cursorIndexOfTestId));
        _result.setStudentId(_cursor.getInt(_cursorIndexOfStudentId));
        _result.setTestTitle(_cursor.getString(_cursorIndexOfTestTitle));
        _result.setPhyQuestions(_cursor.getInt(_cursorIndexOfPhyQuestions));
        _result.setPhyAttempted(_cursor.getInt(_cursorIndexOfPhyAttempted));
        _result.setPhyCorrect(_cursor.getInt(_cursorIndexOfPhyCorrect));
        _result.setChemQuestions(_cursor.getInt(_cursorIndexOfChemQuestions));
        _result.setChemAttempted(_cursor.getInt(_cursorIndexOfChemAttempted));
        _result.setChemCorrect(_cursor.getInt(_cursorIndexOfChemCorrect));
        _result.setMathQuestions(_cursor.getInt(_cursorIndexOfMathQuestions));
        _result.setMathAttempted(_cursor.getInt(_cursorIndexOfMathAttempted));
        _result.setMathCorrect(_cursor.getInt(_cursorIndexOfMathCorrect));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool in finally, so both are
      // released even when a column lookup or mapping step throws.
      _cursor.close();
      _statement.release();
    }
  }
}
