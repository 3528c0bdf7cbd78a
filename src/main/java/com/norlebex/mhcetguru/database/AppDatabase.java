/*
 * Holds one Room database, stored in the file mhcetguru.db, and exposes its five DAOs.
 */
package com.norlebex.mhcetguru.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
  private static AppDatabase instance;

  public abstract StudentDao studentDao();

  public abstract SubjectDao subjectDao();

  public abstract TestDao testDao();

  public abstract TestQuestionDao testQuestionDao();

  public abstract ScoreCardDao scoreCardDao();

  /**
   * Synchronized so concurrent first calls build a single instance; the application context avoids
   * holding a shorter-lived context, and queries may run on the main thread.
   */
  public static synchronized AppDatabase getInstance(Context context) {
    if (instance == null) {
      instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "mhcetguru.db")
          .allowMainThreadQueries()
          .build();
    }
    return instance;
  }
}
