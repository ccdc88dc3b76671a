package cn.cylatix.move.customer.bean;

/**
 * Same request as BlockWorkerBean, under the name the order detail presenter uses.
 */
public class blockWorkerBean extends BlockWorkerBean {
}
