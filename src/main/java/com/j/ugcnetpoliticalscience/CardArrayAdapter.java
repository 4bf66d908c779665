package com.j.ugcnetpoliticalscience;

/**
 * The type of a MainActivity field that nothing creates or calls.
 */
public class CardArrayAdapter {
}
