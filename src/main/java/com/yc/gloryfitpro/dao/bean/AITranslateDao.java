package com.yc.gloryfitpro.dao.bean;

/**
 * A text to translate, handed to the AI provider's translation.
 */
public class AITranslateDao {
}
