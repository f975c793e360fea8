package com.brarevia.higo.hiltonsh.ui.widget;

public abstract interface ActionCallback
{
  public abstract void onAction();
}
