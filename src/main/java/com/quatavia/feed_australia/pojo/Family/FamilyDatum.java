package com.quatavia.feed_australia.pojo.Family;

/**
 * One entry of the Feed Australia family list. Callers only pass the list on, so no field is
 * read from it.
 */
public class FamilyDatum {
}
