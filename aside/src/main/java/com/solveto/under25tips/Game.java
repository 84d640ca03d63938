/*
 * Serializable record for one game tip, holding thirteen text fields that are read and written
 * only through plain getters and setters. Each field carries a b_2 annotation whose string equals
 * the field name. A static Companion instance is created once when the class loads.
 */
package com.solveto.under25tips;

import Q0.a_2;

import java.io.Serializable;

import u3.b_2;

public final class Game
  implements Serializable
{
  /**
   * Java serialization compares this value on deserialization, so changing it makes instances
   * serialized under the old value fail to load.
   */
  private static final long serialVersionUID = -7290321617591105125L;
  /**
   * Assigned exactly once, in the static initializer below, before any Game instance exists.
   */
  public static final a_2 Companion;
  /**
   * All fields are Strings, odds and won included; nothing here parses or checks them, and each
   * stays null until its setter runs or a reader fills it.
   */
  @b_2("away")
  private String away;
  @b_2("country")
  private String country;
  @b_2("dateAdded")
  private String dateAdded;
  @b_2("gameId")
  private String gameId;
  @b_2("home")
  private String home;
  @b_2("id")
  private String id;
  @b_2("odds")
  private String odds;
  @b_2("result")
  private String result;
  @b_2("startDate")
  private String startDate;
  @b_2("tip")
  private String tip;
  @b_2("updated")
  private String updated;
  @b_2("url")
  private String url;
  @b_2("won")
  private String won;
  
  static
  {
    Companion = new a_2();
  }
  
  /**
   * Getters return the stored reference unchanged, null included; no defaults are substituted.
   */
  public final String getAway()
  {
    return away;
  }
  
  public final String getCountry()
  {
    return country;
  }
  
  public final String getDateAdded()
  {
    return dateAdded;
  }
  
  public final String getGameId()
  {
    return gameId;
  }
  
  public final String getHome()
  {
    return home;
  }
  
  public final String getId()
  {
    return id;
  }
  
  public final String getOdds()
  {
    return odds;
  }
  
  public final String getResult()
  {
    return result;
  }
  
  public final String getStartDate()
  {
    return startDate;
  }
  
  public final String getTip()
  {
    return tip;
  }
  
  public final String getUpdated()
  {
    return updated;
  }
  
  public final String getUrl()
  {
    return url;
  }
  
  public final String getWon()
  {
    return won;
  }
  
  /**
   * Setters accept any value, null included, and perform no validation or trimming.
   */
  public final void setAway(String away)
  {
    this.away = away;
  }
  
  public final void setCountry(String country)
  {
    this.country = country;
  }
  
  public final void setDateAdded(String dateAdded)
  {
    this.dateAdded = dateAdded;
  }
  
  public final void setGameId(String gameId)
  {
    this.gameId = gameId;
  }
  
  public final void setHome(String home)
  {
    this.home = home;
  }
  
  public final void setId(String id)
  {
    this.id = id;
  }
  
  public final void setOdds(String odds)
  {
    this.odds = odds;
  }
  
  public final void setResult(String result)
  {
    this.result = result;
  }
  
  public final void setStartDate(String startDate)
  {
    this.startDate = startDate;
  }
  
  public final void setTip(String tip)
  {
    this.tip = tip;
  }
  
  public final void setUpdated(String updated)
  {
    this.updated = updated;
  }
  
  public final void setUrl(String url)
  {
    this.url = url;
  }
  
  public final void setWon(String won)
  {
    this.won = won;
  }
}
