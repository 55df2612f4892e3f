/*
 * Declares a public class with no members of its own.
 */
package com.pingan.bank.apps.pingan_weixin;

public class DataResultProcess
{
}
