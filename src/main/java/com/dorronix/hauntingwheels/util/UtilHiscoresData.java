/*
 * Plain mutable holder for one hiscore entry: user name, score and ranking, filled through setters
 * after the empty constructor.
 */
package com.dorronix.hauntingwheels.util;

public class UtilHiscoresData {

private int score;
private String user;
private int ranking;

public UtilHiscoresData(){}

public void setScore(int score){this.score=score;}
public void setUser(String user){this.user=user;}
public int getScore(){return score;}
public String getUser(){return user;}
public void setRanking(int ranking){this.ranking=ranking;}
public int getRanking(){return ranking;}
}
