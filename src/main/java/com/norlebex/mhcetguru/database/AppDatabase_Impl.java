/*
 * Supplies the SQLite side of AppDatabase. It creates the six tables at schema version 1 on first
 * open and wires up change tracking on each open. It empties all tables on request and builds each
 * DAO on first use, with this database shared by all of them. The DAO getters use double-checked
 * locking on this object.
 */
package com.norlebex.mhcetguru.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until first requested; volatile so the unlocked read in each getter sees a fully built
  // DAO.
  private volatile StudentDao _studentDao;
  private volatile SubjectDao _subjectDao;
  private volatile TestDao _testDao;
  private volatile TestQuestionDao _testQuestionDao;
  private volatile ScoreCardDao _scoreCardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the hash arguments after the delegate are compared with the
    // one stored in room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Student and ScoreCard ids use AUTOINCREMENT and are assigned by SQLite when inserted as
        // NULL. The other tables take caller-supplied keys, and TestQuestion's key is the (testId,
        // questionId) pair. Booleans become INTEGER 0/1, and Test.timeSpent becomes a 64-bit
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subject` (`code` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Test` (`id` INTEGER NOT NULL, `title` TEXT, `totalQuestions` INTEGER NOT NULL, `phyQuestions` INTEGER NOT NULL, `chemQuestions` INTEGER NOT NULL, `mathQuestions` INTEGER NOT NULL, `timeDuration` TEXT, `timeSpent` INTEGER NOT NULL, `currentQuestionNumber` INTEGER NOT NULL, `score` TEXT, `currentStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `title` TEXT, `optA` TEXT, `optB` TEXT, `optC` TEXT, `optD` TEXT, `correctOption` TEXT, `explanation` TEXT, `subjectCode` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestQuestion` (`testId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `optSelected` TEXT, `isAttempted` INTEGER NOT NULL, PRIMARY KEY(`testId`, `questionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScoreCard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` INTEGER NOT NULL, `studentId` INTEGER NOT NULL, `testTitle` TEXT, `phyQuestions` INTEGER NOT NULL, `phyAttempted` INTEGER NOT NULL, `phyCorrect` INTEGER NOT NULL, `chemQuestions` INTEGER NOT NULL, `chemAttempted` INTEGER NOT NULL, `chemCorrect` INTEGER NOT NULL, `mathQuestions` INTEGER NOT NULL, `mathAttempted` INTEGER NOT NULL, `mathCorrect` INTEGER NOT NULL)");
        // room_master_table keeps the schema hash in one fixed row; INSERT OR REPLACE keeps it to
        // a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5541fc14008cf39bc160fe48f8e75fa1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six data tables, not room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `Student`");
        _db.execSQL("DROP TABLE IF EXISTS `Subject`");
        _db.execSQL("DROP TABLE IF EXISTS `Test`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `TestQuestion`");
        _db.execSQL("DROP TABLE IF EXISTS `ScoreCard`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks run in order after the tables exist; the loop is skipped when
        // mCallbacks is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before callbacks run, so a callback that
        // queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "5541fc14008cf39bc160fe48f8e75fa1", "5541fc14008cf39bc160fe48f8e75fa1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty; only the six listed tables can
    // be observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Student","Subject","Test","Question","TestQuestion","ScoreCard");
  }

  @Override
  public void clearAllTables() {
    // All DELETEs share one transaction, and endTransaction in finally rolls back if any of them
    // throws, so the tables empty together or not at all. The schema stays, and AUTOINCREMENT
    // counters in sqlite_sequence are not reset, so new Student and ScoreCard ids keep rising.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Student`");
      _db.execSQL("DELETE FROM `Subject`");
      _db.execSQL("DELETE FROM `Test`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `TestQuestion`");
      _db.execSQL("DELETE FROM `ScoreCard`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public StudentDao studentDao() {
    // The lock is taken only while the DAO is still null; the second check inside it stops two
    // threads that both saw null from building two instances. The other getters follow the same
    // pattern.
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDao_Impl(this);
        }
        return _studentDao;
      }
    }
  }

  @Override
  public SubjectDao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  @Override
  public TestDao testDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDao_Impl(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  public TestQuestionDao testQuestionDao() {
    if (_testQuestionDao != null) {
      return _testQuestionDao;
    } else {
      synchronized(this) {
        if(_testQuestionDao == null) {
          _testQuestionDao = new TestQuestionDao_Impl(this);
        }
        return _testQuestionDao;
      }
    }
  }

  @Override
  public ScoreCardDao scoreCardDao() {
    if (_scoreCardDao != null) {
      return _scoreCardDao;
    } else {
      synchronized(this) {
        if(_scoreCardDao == null) {
          _scoreCardDao = new ScoreCardDao_Impl(this);
        }
        return _scoreCardDao;
      }
    }
  }
}
