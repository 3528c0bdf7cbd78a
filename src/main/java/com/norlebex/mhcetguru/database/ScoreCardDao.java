/*
 * Declares storing a score card and fetching one by its test id.
 */
package com.norlebex.mhcetguru.database;

import com.norlebex.mhcetguru.models.ScoreCard;

public interface ScoreCardDao {

  public void insert(ScoreCard scoreCard);

  public ScoreCard getScoreCard(int testId);
}
