/*
 * Declares an empty public class with no fields or methods.
 */
package com.callatix.killrewards.kill_rewards;

public class Commands {
}
