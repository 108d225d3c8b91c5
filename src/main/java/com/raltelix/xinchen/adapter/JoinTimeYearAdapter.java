package com.raltelix.xinchen.adapter;

/**
 * Year choices of the join-time popup; same rows as the month list.
 */
public class JoinTimeYearAdapter extends JoinTimeAdapter {
}
