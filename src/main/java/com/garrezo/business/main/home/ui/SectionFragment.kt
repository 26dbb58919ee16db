/*
 * Empty marker interface; RecommendTabFragment implements it without adding members.
 */
package com.garrezo.business.main.home.ui

interface SectionFragment {
}
