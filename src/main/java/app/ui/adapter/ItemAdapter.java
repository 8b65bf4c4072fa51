package app.ui.adapter;

/**
 * A recharge plans list's adapter, held by AppConfig's MPLAN adapters; no job of the home screen uses it.
 */
public class ItemAdapter {
}
